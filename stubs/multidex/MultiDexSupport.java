// Stand-in for the multidex support library: this host's VM loads all classes itself, so nothing is patched.
package multidex;

import android.content.Context;

import java.io.File;

public class MultiDexSupport {
    public static final boolean isVmMultidexCapable = true;

    public static void doInstallation(Context context, File sourceApk, File dataDir) {
    }
}
