// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class x9 {
    public void q2(Object p0) throws android.os.RemoteException { }
}
