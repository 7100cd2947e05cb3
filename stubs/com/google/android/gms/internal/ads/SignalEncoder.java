// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

public class SignalEncoder {
    // The encoded ad signals of the context.
    public String e(Object context) throws u4_2 {
        return "";
    }
}
