// Stand-in for a shaded preconditions helper (R8 names): i checks for null, e for an empty id.
package N3;

public class C_2 {
    public static void i(Object reference) {
        if (reference == null) throw new NullPointerException();
    }

    public static void e(String id) {
        if (id == null || id.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
    }
}
