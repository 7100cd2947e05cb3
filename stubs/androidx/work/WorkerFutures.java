// Stand-in giving code outside WorkManager's package the future that a Worker's startWork returned.
package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

public final class WorkerFutures {

    public static SettableFuture<ListenableWorker.Result> of(Worker worker) {
        return worker.mFuture;
    }

    private WorkerFutures() {
    }
}
