/*
 * A deferred EventController job chosen by kind. Kind 0 saves the timestamp value through the
 * callbacks' progress tracker and logs it as the session timeout duration. Any other kind updates
 * the session state at the timestamp and then gives the executor a fresh, empty AtomicReference as
 * its callback holder.
 */
package app.service;

import java.util.concurrent.atomic.AtomicReference;
import app.callbacks.DownloadProgressTracker;

public final class SessionTimeoutTask implements Runnable {
  // 0 stores the session timeout duration; any other value updates the session state
  public final int kind;
  public final long timestamp;
  public final EventController owner;

  public SessionTimeoutTask(EventController owner, long timestamp, int kind) {
    this.kind = kind;
    this.timestamp = timestamp;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        {
          core.ServiceBase serviceBase = owner;
          DownloadProgressTracker downloadProgressTracker =
              serviceBase.getCallbacks().progressTracker;
          long l = timestamp;
          downloadProgressTracker.saveBytes(l);
          measurement.Logger log2 = serviceBase.getLogger();
          // The same value that was saved is boxed to Long for the logger.
          Long boxedValue = l;
          log2.info.log(boxedValue, "Session timeout duration set");
          return;
        }
      default:
        {
          EventController notifyTimeoutListener = owner;
          notifyTimeoutListener.updateSessionState(true, timestamp);
          ((AppContext) notifyTimeoutListener.context)
              .getExecutor()
              .setCallbackHolder(new AtomicReference<>());
          return;
        }
    }
  }
}
