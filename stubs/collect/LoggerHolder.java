// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collect;

public final class LoggerHolder {
    public static final Log2 DEFAULT = new Log2();
}
