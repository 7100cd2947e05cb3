// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class tc {
    public void F(int p0) throws android.os.RemoteException { }
}
