// Stand-in for the in-app-messaging display callbacks merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

/** The callbacks of one displayed in-app message. */
public class I1_2 {
    public final Object message;
    public final String triggeringEvent;

    public I1_2(Object impressionStorage, Object clock, Object schedulers, Object rateLimiter, Object rateLimit,
            Object metricsLogger, Object dataCollection, Object message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
