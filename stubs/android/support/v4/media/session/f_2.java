// Stand-in for the media compat library (R8 names): compile-level only.
package android.support.v4.media.session;

import android.content.Context;

// A media controller before API 29.
public class f_2 {
    public f_2(Context context, MediaSessionCompat$Token token) {
    }
}
