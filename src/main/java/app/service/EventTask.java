/*
 * Captures one event to log (origin, name, timestamp, parameter bundle and three boolean options)
 * and hands all of it unchanged to EventController.logEvent when run, so the logging call can be
 * deferred onto an executor. The bundle is held by reference, so changes made to it before run are
 * seen by the call.
 */
package app.service;

import android.os.Bundle;

public final class EventTask implements Runnable {
  public final String origin;
  public final String eventName;
  public final long timestamp;
  public final Bundle params;
  public final boolean persist;
  public final boolean realtime;
  public final boolean internal;
  public final EventController owner;

  public EventTask(
      EventController owner,
      String origin,
      String eventName,
      long timestamp,
      Bundle params,
      boolean persist,
      boolean realtime,
      boolean internal) {
    this.origin = origin;
    this.eventName = eventName;
    this.timestamp = timestamp;
    this.params = params;
    this.persist = persist;
    this.realtime = realtime;
    this.internal = internal;
    this.owner = owner;
  }

  @Override
  public final void run() {
    boolean persistFlag = this.persist;
    boolean realtimeFlag = this.realtime;
    // Arguments go in the order logEvent declares them: persist, then realtime, then internal.
    owner.logEvent(origin, eventName, timestamp, params, persistFlag, realtimeFlag, internal);
  }
}
