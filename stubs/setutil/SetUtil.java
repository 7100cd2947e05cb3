// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package setutil;

import collections.TableIdSet;

public final class SetUtil {
    public static TableIdSet finish(TableIdSet set) {
        return set;
    }
}
