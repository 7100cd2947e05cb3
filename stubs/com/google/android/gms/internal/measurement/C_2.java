// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package com.google.android.gms.internal.measurement;

import wrappers.EvaluationScope;

/** Binds a value in a new child scope. */
public interface C_2 {
    EvaluationScope r(o_2 value);
}
