// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcimpl;

import java.net.URI;
import java.net.URISyntaxException;

public final class RpcUtil {
    private RpcUtil() {
    }

    /** Parses an authority as the host part of a URI. */
    public static URI authorityToUri(String authority) {
        try {
            return new URI(null, authority, null, null, null);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid authority: " + authority, e);
        }
    }
}
