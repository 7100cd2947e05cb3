// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package framing;

/** Reads frames from a byte source. */
public class FrameReader {
    public final Object source;

    public FrameReader(Object source) {
        this.source = source;
    }
}
