// Stand-in for gRPC's outlier-detection internals merged into the first commit: compile-level only.
package outlier;

import java.util.HashMap;

public class TrackerMap {
    public final HashMap trackers = new HashMap();
}
