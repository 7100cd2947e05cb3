// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

public class CallStatusException extends Exception {
    public final CallStatus status;

    public CallStatusException(CallStatus status) {
        // Uses only the description, while gRPC's message starts with the code.
        super(status.description);
        this.status = status;
    }
}
