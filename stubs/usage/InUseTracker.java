// Stand-in for a library internal merged into the first commit: compile-level only, no job reaches it.
package usage;

import java.util.HashSet;

public class InUseTracker {
    public final HashSet inUseObjects = new HashSet();
}
