// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collections;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    public static List toList(Iterable items) {
        List list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }
}
