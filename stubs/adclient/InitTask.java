// Stand-in for the ads SDK's off-thread init task: runs the manager's start-up on the executor it is given.
package adclient;

import android.content.Context;

public class InitTask implements Runnable {
    private final AdsManager manager;
    private final Context context;

    public InitTask(AdsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
