// Stand-in for a gRPC/OkHttp transport internal merged into the first commit: compile-level only, no job reaches it.
package transport;

import channel.ContextTask;

/** A transport task whose failures go to handleFailure. */
public class TransportRunnable extends ContextTask {
    public void handleFailure(Throwable failure) {
    }
}
