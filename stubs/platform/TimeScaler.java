// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package platform;

import android.os.Build;

public final class TimeScaler {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
}
