// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class t4_2 {
    public SignalEncoder b;

    // The uri with the signals attached; none are attached.
    public static Uri d(Uri uri, String signals) throws u4_2 {
        return uri;
    }
}
