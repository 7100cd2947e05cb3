// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

/** A value of the measurement script engine. */
public interface o_2 {
}
