// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collect;

import java.util.AbstractList;

public class FixedList extends AbstractList {
    private final Object item;

    public FixedList(Object item) {
        this.item = item;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException();
        }
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
