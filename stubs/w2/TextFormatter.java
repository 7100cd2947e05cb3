// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package w2;

public final class TextFormatter {
    public static String c(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }
}
