// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcsocket;

import java.io.IOException;
import java.net.Socket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsUpgrader {
    private TlsUpgrader() {
    }

    /** Layers TLS over the socket and runs the handshake. */
    public static SSLSocket upgrade(SSLSocketFactory factory, Socket socket, String host, int port, Object spec) throws IOException {
        // Ignores spec and skips the hostname check; gRPC applies both.
        SSLSocket sslSocket = (SSLSocket) factory.createSocket(socket, host, port, true);
        sslSocket.startHandshake();
        return sslSocket;
    }
}
