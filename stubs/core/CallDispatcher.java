// Stand-in for OkHttp's Dispatcher under a renamed name: moves ready calls to running and runs them on a thread pool.
package core;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import calls.AsyncHttpCall;

public class CallDispatcher {

    private static final int MAX_REQUESTS = 64;

    public final ArrayDeque readyCalls = new ArrayDeque();
    public final ArrayDeque runningCalls = new ArrayDeque();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public void promoteAndRun() {
        ArrayDeque toRun = new ArrayDeque();
        synchronized (this) {
            // Only the total cap of 64 running calls applies; OkHttp's Dispatcher also caps
            // running calls per host, at 5 by default.
            while (!readyCalls.isEmpty() && runningCalls.size() < MAX_REQUESTS) {
                Object call = readyCalls.poll();
                runningCalls.add(call);
                toRun.add(call);
            }
        }
        for (Object call : toRun) {
            executor.execute((Runnable) call);
        }
    }

    public void finished(AsyncHttpCall call) {
        synchronized (this) {
            runningCalls.remove(call);
        }
        promoteAndRun();
    }
}
