// Stand-in (library role): compile-level only.
package helpers;

public class Values {
    // Marks a value as unused.
    public static void discard(Object value) {
    }
}
