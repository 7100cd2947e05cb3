/*
 * Static helper that resolves a colour resource through ContextCompat for the given context's
 * theme; the private constructor stops it from being instantiated.
 */
package app.helper;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Colour of a resource for the current theme.
public final class ColorHelper {

    private ColorHelper() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
