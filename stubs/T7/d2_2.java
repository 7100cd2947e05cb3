// Stand-in for the gRPC library's MessageProducer under its R8 name.
package T7;

import java.io.InputStream;

/** Produces the next message of a stream, or null. */
public interface d2_2 {
    InputStream next();
}
