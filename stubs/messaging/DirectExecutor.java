// Stand-in for Play services' direct executor: runs on the calling thread.
package messaging;

import java.util.concurrent.Executor;

public class DirectExecutor {
    public static final Executor INSTANCE = Runnable::run;
}
