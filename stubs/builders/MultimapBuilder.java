// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package builders;

public class MultimapBuilder {
    public final Object map = new collect.BackingMap();

    public MultimapBuilder(int expectedKeys) {
    }
}
