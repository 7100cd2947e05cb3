// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package checks;

public final class ParameterChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
