// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package checks;

public final class Nulls {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
