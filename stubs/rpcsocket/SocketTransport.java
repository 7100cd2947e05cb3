// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcsocket;

import framing.ErrorCode;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import rpc.AttributeSet;
import rpc.CallStatus;
import rpc.ProxiedSocketAddress;

/** A client transport over a socket. */
public class SocketTransport {
    public final Object lock = new Object();
    public ProxiedSocketAddress proxiedAddress;
    public SocketFactory socketFactory = SocketFactory.getDefault();
    public InetSocketAddress address;
    public SSLSocketFactory sslSocketFactory;
    public String authority;
    public Object connectionSpec;
    public AttributeSet attributes;
    public FrameHandler frameHandler;

    /**
     * Always fails, while gRPC's OkHttp transport opens a CONNECT tunnel through the proxy.
     */
    public static Socket createHttpProxySocket(SocketTransport transport, InetSocketAddress target, InetSocketAddress proxy, String user, String password) throws IOException {
        throw new IOException("HTTP proxy not supported");
    }

    public int portForTls() {
        return address == null ? -1 : address.getPort();
    }

    public void shutdownWithError(int streamId, ErrorCode code, CallStatus status) {
    }

    public void handleException(Throwable error) {
    }
}
