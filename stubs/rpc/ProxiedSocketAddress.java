// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class ProxiedSocketAddress {
    public SocketAddress proxyAddress;
    public InetSocketAddress targetAddress;
    public String username;
    public String password;
}
