// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package q;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

// A map that can be iterated while it changes; D holds the live iterators.
public class f_2 {
    public final LinkedHashMap entries = new LinkedHashMap();
    public final WeakHashMap D = new WeakHashMap();
}
