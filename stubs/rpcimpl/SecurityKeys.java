// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcimpl;

import rpc.AttributeSet;

public final class SecurityKeys {
    public static final AttributeSet.Key SECURITY_LEVEL = new AttributeSet.Key("security-level");

    private SecurityKeys() {
    }
}
