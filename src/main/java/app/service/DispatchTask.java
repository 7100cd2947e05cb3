/*
 * A Runnable that carries one of two deferred jobs, chosen by which constructor built it and
 * recorded in kind. One job records an event on an EventController, processes it and then handles
 * its follow-up; the other passes two EventRecords to ServiceCallbacks.processRecords. Every field
 * is final and set once in a constructor, so the task can be queued and run later on another
 * thread with the arguments it was built with.
 */
package app.service;

public final class DispatchTask implements Runnable {
  public final Object first;
  public final Object second;
  public final long timestamp;
  public final boolean flag;

  // 0 runs on an EventController, 1 on ServiceCallbacks
  public final int kind;
  public final EventDispatcher owner;

  public DispatchTask(
      EventController owner,
      EventParams event,
      long timestamp,
      boolean flag,
      EventParams followUp) {
    this.kind = 0;
    this.first = event;
    this.timestamp = timestamp;
    this.flag = flag;
    this.second = followUp;
    this.owner = owner;
  }

  public DispatchTask(
      ServiceCallbacks callbacks, EventRecord input, EventRecord result, long timestamp, boolean flag) {
    this.kind = 1;
    this.first = input;
    this.second = result;
    this.timestamp = timestamp;
    this.flag = flag;
    this.owner = callbacks;
  }

  @Override
  public final void run() {
    // Kind 0 casts owner to EventController and first and second to EventParams; any other kind
    // casts them to ServiceCallbacks and EventRecord, so these casts hold only because each
    // constructor sets kind together with matching types.
    switch (this.kind) {
      case 0:
        {
          EventController eventController = (EventController) owner;
          EventParams eventParams = (EventParams) first;
          // The event is recorded before processEvent runs, and handleFollowUp comes last with
          // both the original event and the follow-up.
          eventController.recordEvent(eventParams);
          boolean flagValue = flag;
          // The fourth argument is false here, whereas SetupTask passes true and its duration in
          // place of this timestamp.
          EventController.processEvent(
              (EventController) owner, (EventParams) first, timestamp, false, flagValue);
          EventController.handleFollowUp(
              eventController, eventParams, (EventParams) second);
          return;
        }
      default:
        {
          ((ServiceCallbacks) owner)
              .processRecords(
                  (EventRecord) first, (EventRecord) second, timestamp, flag, null);
          return;
        }
    }
  }
}
