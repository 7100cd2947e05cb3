// Stand-in for the key-store and cipher helpers merged into the first commit: plain JCA AES work.
package crypto;

import android.os.Build;

public final class Platform {
    /** The running API level. */
    public static final int sdkLevel = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
