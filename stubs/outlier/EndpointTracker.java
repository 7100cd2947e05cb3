// Stand-in for gRPC's outlier-detection internals merged into the first commit: compile-level only.
package outlier;

import com.google.android.gms.internal.measurement.R1_2;

public class EndpointTracker {
    public R1_2 activeCounter;
    public R1_2 inactiveCounter;
    public DetectionConfig config;
    public int ejectionCount;
    public long ejectionTime;
    private boolean ejected;

    public boolean isEjected() {
        return ejected;
    }

    public void unEject() {
        ejected = false;
    }
}
