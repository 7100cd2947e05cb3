// Stand-in for gRPC's outlier-detection internals merged into the first commit: compile-level only.
package outlier;

import rpc.ChannelLog;

public class EjectionAlgorithm {
    public final DetectionConfig config;
    public final ChannelLog log;
    public final int kind;

    public EjectionAlgorithm(DetectionConfig config, ChannelLog log, int kind) {
        this.config = config;
        this.log = log;
        this.kind = kind;
    }

    /**
     * Ejects nothing here, unlike gRPC's ejection algorithms.
     */
    public void eject(TrackerMap trackers, Long detectionTime) {
    }
}
