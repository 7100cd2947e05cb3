// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

import javax.net.ssl.SSLSession;

public class TlsInfo {
    public final SSLSession session;

    public TlsInfo(SSLSession session) {
        this.session = session;
    }
}
