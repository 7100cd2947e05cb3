// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package compat;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleHelper {
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, Class<T> type) {
        Parcelable value = bundle.getParcelable(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
