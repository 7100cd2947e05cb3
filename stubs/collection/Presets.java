// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collection;

public class Presets {
    public static final Presets EMPTY = new Presets();
}
