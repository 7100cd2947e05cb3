// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

public class StreamDrain {
    public void flush() {
    }
}
