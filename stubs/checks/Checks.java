// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package checks;

import java.util.Objects;

// Null checks and equality as the Kotlin runtime does them.
public final class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
