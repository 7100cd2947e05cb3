// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpc;

/** Channel logger; also holds the transport attribute keys. */
public class ChannelLog {
    public static final AttributeSet.Key REMOTE_ADDRESS_KEY = new AttributeSet.Key("remote-addr");
    public static final AttributeSet.Key LOCAL_ADDRESS_KEY = new AttributeSet.Key("local-addr");
    public static final AttributeSet.Key SSL_SESSION_KEY = new AttributeSet.Key("ssl-session");

    public void log(int level, String message, Object... args) {
    }
}
