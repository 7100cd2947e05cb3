// Stand-in for the ads SDK's init manager: it connects a local service that serves no ads and marks itself started.
package adclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {
    private static AdsManager instance;

    public final Object stateLock = new Object();
    public final Object serviceLock = new Object();
    public boolean isInitializing;
    public boolean isInitialized;
    public final List<Object> pendingListeners = new ArrayList<>();
    public Object service;

    public static synchronized AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void connectService(Context context) {
        if (service == null) {
            service = new AdsService();
        }
    }

    /** No adapter is ever ready, so the status lists none. */
    public Object getInitializationStatus() {
        return ((AdsService) service).adapterStatus;
    }

    /** Finishes start-up at once: the queued listeners are let go, no ad network is contacted. */
    public void startInitialization(Context context) {
        synchronized (stateLock) {
            isInitializing = false;
            isInitialized = true;
            // Listeners cleared here are never called, whereas the Mobile Ads SDK calls each with
            // the initialization status once start-up completes.
            pendingListeners.clear();
        }
    }
}
