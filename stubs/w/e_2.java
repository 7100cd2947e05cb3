// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package w;

public class e_2 {
    // A builder started with the text.
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
