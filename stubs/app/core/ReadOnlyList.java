// Stand-in for the shaded Guava ImmutableList internals in app.core: an unmodifiable list.
package app.core;

import java.util.AbstractList;
import java.util.Arrays;

public class ReadOnlyList extends AbstractList {
    private final Object[] items;

    public ReadOnlyList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    @Override
    public String toString() {
        return Arrays.toString(items);
    }
}
