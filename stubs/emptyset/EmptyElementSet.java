// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package emptyset;

import collections.TableIdSet;

public final class EmptyElementSet {
    public static final TableIdSet INSTANCE = new TableIdSet();
}
