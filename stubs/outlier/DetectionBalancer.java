// Stand-in for gRPC's outlier-detection internals merged into the first commit: compile-level only.
package outlier;

public class DetectionBalancer {
    public final TrackerMap trackerMap = new TrackerMap();
    public final Ticker ticker = System::nanoTime;
    public Long detectionTime;

    /** A nanosecond clock. */
    public interface Ticker {
        long read();
    }
}
