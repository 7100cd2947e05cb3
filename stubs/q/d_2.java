// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package q;

import java.util.ArrayList;
import java.util.Iterator;

// Iterates the entries of a map.
public class d_2 implements Iterator {
    private final Iterator entries;

    public d_2(f_2 map) {
        // Iterates a snapshot that is never added to D, while SafeIterableMap's iterators are live
        // and registered.
        entries = new ArrayList(map.entries.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }
}
