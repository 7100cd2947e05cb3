/*
 * Runs an EventController setup sequence for one event. It records the event, updates the session
 * state at the timestamp only when EventFlags.DEFAULT_FLAG is disabled, processes the event, then
 * handles the follow-up. This matches DispatchTask kind 0, except that it passes true as
 * processEvent's fourth argument and the duration in place of the timestamp.
 */
package app.service;

import com.google.android.gms.internal.measurement.m3;

public final class SetupTask implements Runnable {
  public final EventParams event;
  public final long timestamp;
  public final long duration;
  public final boolean isForced;
  public final EventParams followUp;
  public final EventController owner;

  public SetupTask(
      EventController owner,
      EventParams event,
      long timestamp,
      long duration,
      boolean isForced,
      EventParams followUp) {
    this.event = event;
    this.timestamp = timestamp;
    this.duration = duration;
    this.isForced = isForced;
    this.followUp = followUp;
    this.owner = owner;
  }

  @Override
  public final void run() {
    EventController eventController = owner;
    EventParams eventParams = event;
    eventController.recordEvent(eventParams);
    m3.a();
    measurement.FeatureFlags featureFlagManager = ((AppContext) eventController.context).featureFlags;
    // The session state is updated only when the flag is off; with the flag on, the timestamp is
    // not used at all.
    if (!featureFlagManager.isEnabled(null, EventFlags.DEFAULT_FLAG)) {
      eventController.updateSessionState(false, timestamp);
    }
    EventParams eventParams2 = event;
    long l = duration;
    // processEvent receives duration, not timestamp, so here the timestamp feeds only
    // updateSessionState.
    EventController.processEvent(owner, eventParams2, l, true, isForced);
    EventController.handleFollowUp(eventController, eventParams, this.followUp);
  }
}
