// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package app.core;

import providers.ValueProvider;

public final class CoreSupport {
    /** Provides nothing. */
    public static final ValueProvider DEFAULT_PROVIDER = () -> null;

    private CoreSupport() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static String formatIndexError(String name, int index, int size) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", name, index);
        }
        return String.format("%s (%s) must not be greater than size (%s)", name, index, size);
    }
}
