// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class qa {
    public void B(int p0) throws android.os.RemoteException { }
    public void r1(int p0, String p1) { }
    public void z0(Object p0) { }
}
