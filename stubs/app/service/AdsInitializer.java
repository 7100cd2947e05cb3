// Stand-in for the ads SDK's start-up entry (MobileAds.initialize), merged with an SDK helper made by kind.
package app.service;

import adclient.AdsManager;
import android.content.Context;

public class AdsInitializer {
    private static Context appContext;
    public final int kind;

    public AdsInitializer(Context context) {
        this.kind = -1;
        appContext = context.getApplicationContext();
    }

    public AdsInitializer(int kind) {
        this.kind = kind;
    }

    /** Starts the ads SDK once; no ad network is contacted. */
    public static void initialize() {
        // This uses the context kept by the Context constructor, while MobileAds.initialize takes
        // the context as an argument.
        AdsManager manager = AdsManager.getInstance();
        synchronized (manager.serviceLock) {
            manager.connectService(appContext);
            if (!manager.isInitialized) {
                manager.startInitialization(appContext);
            }
        }
    }
}
