// Stand-in for the Room invalidation-tracker internals merged into the first commit: compile-level only.
package tracking;

import java.util.Set;

public class ObserverHandle {
    public void notifyTables(Set tableIds) {
    }
}
