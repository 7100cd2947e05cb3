// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

/** Receives a measurement result. */
public class Z_2 {
}
