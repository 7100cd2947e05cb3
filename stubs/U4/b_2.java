// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package U4;

public abstract class b_2 {
    public static void d(Object reference, String message) {
        if (reference == null) throw new NullPointerException(message);
    }
}
