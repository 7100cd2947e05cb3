// Stand-in for a renamed library internal: Room's set of invalidated table ids.
package collections;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class TableIdSet extends AbstractSet<Integer> {
    public final Set<Integer> backing = new HashSet<>();

    public void add(int id) {
        backing.add(id);
    }

    @Override
    public boolean add(Integer id) {
        return backing.add(id);
    }

    @Override
    public Iterator<Integer> iterator() {
        return backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
