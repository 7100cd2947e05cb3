// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

public class CallbackWrapper {
    public Object callback;
    public Object owner;
}
