// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

import service.EventListener;

/** Wraps an event listener for the measurement service. */
public class j0_2 {
    public final EventListener listener;

    public j0_2(EventListener listener) {
        this.listener = listener;
    }
}
