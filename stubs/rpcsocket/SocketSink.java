// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcsocket;

import java.net.Socket;

/** A sink that writes to a socket once connected. */
public class SocketSink {
    public Object sink;
    public Socket socket;

    public void connect(Object sink, Socket socket) {
        this.sink = sink;
        this.socket = socket;
    }
}
