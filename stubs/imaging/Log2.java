// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imaging;

public final class Log2 {
    public static final StringBuilder keyBuilder = new StringBuilder();
}
