// Stand-in for a gRPC internal merged into the first commit: compile-level only, no job reaches it.
package rpcsocket;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

/** A source with no data: every read is at its end. */
public class ClosedSource implements Source {
    @Override
    public long read(Buffer sink, long byteCount) {
        return -1;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
