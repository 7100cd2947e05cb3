/*
 * Forwards every message that reaches this handler on the given looper into DownloadService's own
 * handler, so progress produced on one thread is handled by the service. The target is found
 * through tracker.listener.state, which must be a DownloadListener wrapping that service.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.DownloadProgressTracker;

// Delivers a tracker's progress messages on the given looper to the download service's handler.
public final class ProgressHandler extends Handler {

    public final DownloadProgressTracker tracker;
    public final int kind;

    /**
     * The looper chooses the thread that handleMessage runs on; kind is kept as given.
     */
    public ProgressHandler(DownloadProgressTracker tracker, Looper looper, int kind) {
        super(looper);
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast chain needs state to be a DownloadListener whose target is a DownloadService;
        // anything else throws ClassCastException on this handler's thread.
        Handler target = ((lantevik.welmetro.activity.DownloadService) ((DownloadListener) tracker.listener.state).target).handler;
        Message copy = target.obtainMessage();
        // The incoming message is recycled after handleMessage returns, so its fields are copied
        // into a message obtained from the target instead of being re-sent.
        copy.copyFrom(msg);
        target.sendMessage(copy);
    }
}
