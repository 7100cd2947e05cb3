// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

// An extractor input: position E of length D.
public class t_2 {
    public long D;
    public long E;

    public boolean R(byte[] target, int offset, int length, boolean allowEndOfInput) { return false; }
}
