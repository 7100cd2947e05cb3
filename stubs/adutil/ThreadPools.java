// Stand-in for the ads SDK's shared executors.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPools {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor serialExecutor = Executors.newSingleThreadExecutor();
}
