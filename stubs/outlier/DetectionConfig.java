// Stand-in for gRPC's outlier-detection internals merged into the first commit: compile-level only.
package outlier;

public class DetectionConfig {
    public Object primaryConfig;
    public Object secondaryConfig;
    public Long baseEjectionTime = 30_000_000_000L;
    public Long maxEjectionTime = 300_000_000_000L;
}
