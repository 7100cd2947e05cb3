/*
 * Keeps one lazily created shared instance carrying a progress value and two untyped slots; the
 * upload task also receives objects of this type from buildReport and hands them to listeners with
 * their progress value.
 */
package app.ads.task;

import android.os.Handler;

import com.google.android.gms.internal.ads.Ut;
import com.google.android.gms.internal.ads.ju;

public final class HandlerState implements Ut {
    public static HandlerState instance;

    public float progress;
    public Object data;
    public Object extra;

    public static HandlerState getInstance() {
        if (instance == null) {
            HandlerState handlerState = new HandlerState();
            handlerState.progress = 0.0f;
            instance = handlerState;
        }
        return instance;
    }

    // Starts the shared handler when active, otherwise removes its pending callback.
    @Override
    public void e(boolean active) {
        if (active) {
            ju.b();
            return;
        }
        Handler handler = ju.i;
        if (handler != null) {
            handler.removeCallbacks(ju.k);
            // Clearing the static field after removing the callback means a later inactive call
            // finds null and does nothing.
            ju.i = null;
        }
    }
}
