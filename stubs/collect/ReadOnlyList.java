// Stand-in for Guava's ImmutableList under a renamed name: a read-only copy of a list.
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ReadOnlyList extends AbstractList {
    private final List items;

    private ReadOnlyList(List items) {
        this.items = items;
    }

    /**
     * Null elements are kept, unlike Guava's ImmutableList.copyOf, which throws
     * NullPointerException.
     */
    public static ReadOnlyList copyOf(Collection items) {
        return new ReadOnlyList(new ArrayList(items));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public ReadOnlyListIterator listIterator(int index) {
        return new ReadOnlyListIterator(super.listIterator(index));
    }
}
