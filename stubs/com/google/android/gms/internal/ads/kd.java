// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

// Runs each task on the calling thread.
public class kd implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
