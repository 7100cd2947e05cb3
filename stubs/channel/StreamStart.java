// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

public class StreamStart {
    public Stream stream;

    /** The stream to start. */
    public static class Stream {
        public void begin() {
        }
    }
}
