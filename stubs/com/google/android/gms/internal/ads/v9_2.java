// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class v9_2 extends com.google.android.gms.internal.ads.bm {
    public void H(String p0) throws android.os.RemoteException { }
    public void c() throws android.os.RemoteException { }
}
