// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package N4;

import java.util.ListIterator;

// A list iterator that cannot change its list.
public abstract class a_2 implements ListIterator {
}
