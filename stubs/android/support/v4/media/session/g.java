// Stand-in for the media compat library (R8 names): compile-level only.
package android.support.v4.media.session;

import android.content.Context;

// A media controller from API 29.
public class g {
    public g(Context context, MediaSessionCompat$Token token) {
    }
}
