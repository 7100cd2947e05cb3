// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

public class RetryHandle {
    public Call call;

    /** The call that is retried. */
    public static class Call {
        public void retry() {
        }
    }
}
