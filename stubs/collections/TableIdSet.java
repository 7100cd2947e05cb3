// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package collections;

import java.util.HashSet;
import java.util.Set;

public class TableIdSet {
    public final Set<Integer> backing = new HashSet<>();

    public void add(int id) {
        backing.add(id);
    }
}
