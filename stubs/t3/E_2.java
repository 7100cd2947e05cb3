// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package t3;

public class E_2 {
    public static t3.u_2 J(Object p0) { return null; }
}
