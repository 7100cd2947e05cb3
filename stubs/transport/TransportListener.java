// Stand-in for a gRPC/OkHttp transport internal merged into the first commit: compile-level only, no job reaches it.
package transport;

/** Told about transport failures. */
public interface TransportListener {
    void onException(Throwable error);
}
