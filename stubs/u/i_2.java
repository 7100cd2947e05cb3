// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package u;

import androidx.collection.ArrayMap;

// An array map with index access.
public class i_2 extends ArrayMap {
    public int e(Object key) { return indexOfKey(key); }

    public Object l(int index) { return valueAt(index); }

    public Object j(int index) { return removeAt(index); }
}
