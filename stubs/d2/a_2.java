// Stand-in for Gson internals under R8 names: compile-level only.
package d2;

// Reflection access and state checks.
public class a_2 {
    public static void r(String message, boolean expression) {
        if (!expression) throw new IllegalStateException(message);
    }
}
