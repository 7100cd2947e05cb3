// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package compat;

import android.content.Context;

import java.io.File;

public final class ContextSupport {
    public static File getNoBackupFilesDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
