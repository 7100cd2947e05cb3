// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package view;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewRegistry = new WeakHashMap();
}
