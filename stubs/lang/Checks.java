// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package lang;

public final class Checks {
    public static void lateinitMissing(String name) {
        // Kotlin's runtime throws UninitializedPropertyAccessException here, not
        // IllegalStateException.
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
