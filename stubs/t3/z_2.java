// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package t3;

public class z_2 {
    public static void n(String p0, Object p1) { }
}
