// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package safemap;

import java.util.Iterator;

public abstract class MapIterator implements Iterator {
}
