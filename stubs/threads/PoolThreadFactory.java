// Stand-in for an image-loader (Glide) internal merged into the first commit.
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes named background threads. */
public class PoolThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger count = new AtomicInteger();

    public PoolThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, name + "-thread-" + count.getAndIncrement());
        thread.setDaemon(true);
        return thread;
    }
}
