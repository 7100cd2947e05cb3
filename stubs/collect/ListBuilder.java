// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collect;

import java.util.ArrayList;
import java.util.List;

public class ListBuilder {
    private final List items = new ArrayList();

    public ListBuilder(int expectedSize) {
    }

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ReadOnlyList build() {
        return ReadOnlyList.copyOf(items);
    }
}
