// Stand-in for the ads SDK's activity tracker: remembers the resumed activity and the listeners it is given.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class s5_2 implements Application.ActivityLifecycleCallbacks {
    public Activity B;
    public Application C;
    public boolean J;
    public Long K;
    private final List<Object> listeners = new ArrayList<>();

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void b(Object listener) {
        listeners.remove(listener);
    }

    public void c(Activity activity) {
        B = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
        c(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        c(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (B == activity) {
            B = null;
        }
    }
}
