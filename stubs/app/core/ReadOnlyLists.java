// Stand-in for the shaded Guava ImmutableList factory in app.core.
package app.core;

public final class ReadOnlyLists {
    private ReadOnlyLists() {
    }

    // The first count items as an unmodifiable list.
    public static ReadOnlyList of(int count, Object... items) {
        Object[] copy = new Object[count];
        System.arraycopy(items, 0, copy, 0, count);
        return new ReadOnlyList(copy);
    }
}
