/*
 * Creates named threads in one of two modes set by the constructor. The no-argument form numbers
 * threads arch_disk_io_0, arch_disk_io_1 and so on from its own AtomicInteger. The WorkerState
 * form takes numbers from that state's shared counter and records the newest thread in the state.
 */
package app.core;

import common.WorkerState;

import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;
    public final Object counter;

    public NamedThreadFactory() {
        this.mode = 1;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable r) {
        switch (mode) {
            default:
                Thread thread = new Thread(r);
                thread.setName("arch_disk_io_" + ((AtomicInteger)counter).getAndIncrement());
                return thread;
            case 0:
                WorkerState state = (WorkerState) this.counter;

                AtomicInteger atomicInteger = (AtomicInteger) state.threadCounter;

                Thread thread1 = new Thread(r,
                        com.google.android.material.datepicker.f_2.k(
                                atomicInteger.getAndIncrement(),
                                "Google consent worker #"
                        ));
                // Only a weak reference is kept, so the state does not keep a finished thread
                // reachable, and each new thread replaces the previous reference.
                state.workerThread = new WeakReference(thread1);
                return thread1;
        }
    }

    public NamedThreadFactory(WorkerState state) {
        this.mode = 0;
        this.counter = state;
    }
}
