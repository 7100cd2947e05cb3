// Stand-in for a gRPC/OkHttp transport internal merged into the first commit: compile-level only, no job reaches it.
package transport;

import java.util.concurrent.Executor;

/** A framed client transport. */
public class FramedTransport implements TransportListener {
    public final Object lock = new Object();
    public Executor executor;
    public Runnable readerTask;
    public int maxConcurrentStreams;

    @Override
    public void onException(Throwable error) {
    }

    public void startPendingStreams() {
    }
}
