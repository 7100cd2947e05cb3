// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class dv {
    public void x1(Object p0, Object p1) throws android.os.RemoteException { }
}
