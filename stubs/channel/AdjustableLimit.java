// Stand-in for a gRPC channel internal merged into the first commit: compile-level only, no job reaches it.
package channel;

import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

public class AdjustableLimit {
    public static final Logger logger = Logger.getLogger(AdjustableLimit.class.getName());

    public final AtomicLong value = new AtomicLong();
    public Object name;
}
