/*
 * A static-only wrapper that forwards a permission check to ContextCompat and returns its int
 * result unchanged.
 */
package app.permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

// Runtime permission checks (PackageManager.PERMISSION_GRANTED or DENIED).
public final class PermissionCompat {

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

}
