// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package q3;

public class J_2 {
    public void H0(s_2 callback) throws android.os.RemoteException { }
}
