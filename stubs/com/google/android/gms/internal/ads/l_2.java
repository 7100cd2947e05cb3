// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class l_2 {
    public android.util.SparseBooleanArray a;

    public int a(int index) { return a.keyAt(index); }
}
