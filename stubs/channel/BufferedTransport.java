// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

/** Holds calls until a picker is available. */
public class BufferedTransport {
    public void reprocess(Object picker) {
    }
}
