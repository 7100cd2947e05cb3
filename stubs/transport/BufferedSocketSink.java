// Stand-in for a gRPC/OkHttp transport internal merged into the first commit: compile-level only, no job reaches it.
package transport;

import bytes.DataBuffer;
import bytes.DataSink;
import java.net.Socket;

/** A sink that buffers writes to a socket. */
public class BufferedSocketSink {
    public DataSink sink;
    public DataBuffer buffer;
    public TransportListener listener;
    public Socket socket;
}
