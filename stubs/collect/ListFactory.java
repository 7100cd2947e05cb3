// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collect;

public final class ListFactory {
    public static FixedList singleton(Object item) {
        return new FixedList(item);
    }
}
