// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class Qb {
    public void O(Object p0) throws android.os.RemoteException { }
    public void Y(Object p0) throws android.os.RemoteException { }
    public void w4(Object p0, Object p1) throws android.os.RemoteException { }
}
