/*
 * Process-wide singletons created at class initialization: a Handler on the main looper and one
 * shared WorkerState.
 */
package app.core;

import common.WorkerState;

import android.os.Handler;
import android.os.Looper;

public abstract class Threads {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final WorkerState sharedState = new WorkerState();
}
