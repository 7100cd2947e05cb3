/*
 * One hook to start enqueueing work, told whether the trigger came via GCM.
 */
package app.jobs;

import android.content.Context;

public interface WorkEnqueueCallback {
    void beginEnqueueingWork(Context context, boolean isViaGCM);
}
