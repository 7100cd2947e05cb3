// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package iostreams;

import java.net.Socket;

import iobytes.ByteSource;

public final class Streams {
    public static ByteSource buffer(Object source) {
        return new ByteSource();
    }

    public static Object sourceOf(Socket socket) {
        return socket;
    }

    public static Object sinkOf(Socket socket) {
        return socket;
    }
}
