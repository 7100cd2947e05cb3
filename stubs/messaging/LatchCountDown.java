// Stand-in for Play services' "message handled" listener: counts the latch down when the send is done.
package messaging;

import java.util.concurrent.CountDownLatch;

import tasks.CompletionListener;
import tasks.Task;

public class LatchCountDown implements CompletionListener {
    private final CountDownLatch latch;

    public LatchCountDown(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void removeListener(Task task) {
        latch.countDown();
    }
}
