// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcsocket;

import framing.FrameReader;

/** Reads frames of a transport. */
public class FrameHandler implements Runnable {
    public final SocketTransport transport;
    public final FrameReader reader;

    public FrameHandler(SocketTransport transport, FrameReader reader) {
        this.transport = transport;
        this.reader = reader;
    }

    @Override
    public void run() {
    }
}
