// Stand-in for a settable future merged into the first commit: set once, then get returns it.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed by set, setException or cancel. */
public class ResultFuture implements Future {
    private final CountDownLatch done = new CountDownLatch(1);
    /** The result, a Failure, a Cancellation, or null while pending. */
    public volatile Object value;

    public synchronized boolean set(Object result) {
        return complete(result);
    }

    /**
     * A null error is kept and later thrown as an ExecutionException with no cause; Guava's
     * settable future rejects null at once, and no listeners can be added here either.
     */
    public synchronized boolean setException(Throwable error) {
        return complete(new Failure(error));
    }

    @Override
    public synchronized boolean cancel(boolean interrupt) {
        return complete(new Cancellation(interrupt));
    }

    private boolean complete(Object outcome) {
        if (done.getCount() == 0) {
            return false;
        }
        value = outcome;
        done.countDown();
        return true;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return outcome();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object outcome = value;
        if (outcome instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (outcome instanceof Failure) {
            throw new ExecutionException(((Failure) outcome).error);
        }
        return outcome;
    }

    /** A failed outcome. */
    static final class Failure {
        final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }
}
