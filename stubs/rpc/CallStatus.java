// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

/** A call status: a code name and an optional description. */
public final class CallStatus {
    public static final CallStatus OK = new CallStatus("OK", null);
    public static final CallStatus FAILURE = new CallStatus("UNKNOWN", null);
    public static final CallStatus UNAVAILABLE = new CallStatus("UNAVAILABLE", null);

    public final String code;
    public final String description;

    public CallStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public CallStatus withDescription(String description) {
        return new CallStatus(code, description);
    }
}
