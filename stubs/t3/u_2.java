// Stand-in for an ads/Firebase SDK internal: compile-level only, nothing here runs real work.
package t3;

public class u_2 {
    public void zze(U3.b_2 wrapped) { }
}
