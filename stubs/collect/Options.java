// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collect;

public class Options {
    public static final Options EMPTY = new Options();
}
