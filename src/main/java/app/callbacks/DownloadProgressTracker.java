/*
 * Reports download progress to a DownloadService handler on the main thread and keeps a byte
 * position that can be saved to and restored from preferences under the given id. onProgress sends
 * a start message on its first call, then progress updates at most every 100 ms with a speed, then
 * a finish message once the total or 100% is reached. Calls from other threads are forwarded
 * through a ProgressHandler bound to the main looper and created on first use. getCurrentBytes
 * projects forward from lastBytes and lastTime using clock and state, so both must be set before
 * it runs once started.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import N3.C_2;
import app.callback.CallbackHandler;
import app.download.DownloadListener;
import app.download.ProgressHandler;
import app.media.DownloadSink;
import app.media.ElapsedClock;
import app.media.PlaybackState;
import util.TimeScaler;
import app.service.SettingsHost;
import lantevik.welmetro.activity.DownloadService;

public final class DownloadProgressTracker implements DownloadSink {

    public SettingsHost preferences;
    public String id;
    public long lastTime;

    public PlaybackState state;
    public CallbackHandler listener;
    public long lastBytes;
    public boolean started;
    private boolean restored;
    private long savedBytes;

    public ProgressHandler mHandler;
    public ElapsedClock clock;

    /**
     * initialBytes seeds lastBytes, which is both the baseline for the first speed figure and the
     * default that restoreSavedBytes returns when nothing is stored under id.
     */
    public DownloadProgressTracker(SettingsHost preferences, String id, long initialBytes) {
        this.preferences = preferences;
        C_2.e(id);
        this.id = id;
        lastBytes = initialBytes;
    }

    /**
     * Checks, then checks again under a class-wide lock, so racing worker threads create at most
     * one handler per tracker.
     */
    public void ensureHandler() {
        if (mHandler == null) {
            synchronized (DownloadProgressTracker.class) {
                if (mHandler == null) {
                    mHandler = new ProgressHandler(this, Looper.getMainLooper(), 1);
                }
            }
        }
    }

    @Override
    public boolean isFinished() {
        // This sink never reports itself finished.
        return false;
    }

    @Override
    public void setState(PlaybackState state) {
        // Once started, folds the projected position into lastBytes and resets lastTime before
        // swapping state, so time already elapsed is counted at the old rate.
        if (started) {
            long currentBytes = getCurrentBytes();
            setBytes(currentBytes);
        }
        this.state = state;
    }

    @Override
    public PlaybackState getState() {
        return state;
    }

    public void onProgress(long numBytes, long totalBytes, float percent) {
        // Runs once: started is set on either path, so the start notice (what 0 direct, or what 1
        // with totalBytes through mHandler) is never repeated.
        if (!started) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                CallbackHandler callbackHandler = listener;
                Message msg = ((DownloadService) ((DownloadListener) callbackHandler.state).target).handler.obtainMessage();
                msg.what = 0;
                ((DownloadService) ((DownloadListener) callbackHandler.state).target).handler.sendMessage(msg);
            } else {
                ensureHandler();
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                Bundle data = new Bundle();
                data.putLong("totalBytes", totalBytes);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
            started = true;
        }
        // All three values at -1 is a sentinel; it is forwarded as-is and skips throttling and the
        // completion check.
        if (numBytes == -1 && totalBytes == -1 && percent == -1) {
            sendProgressMessage(-1, -1, -1, -1);
            return;
        }

        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastTime;
        // Completion bypasses the 100 ms throttle so the final figure is never dropped.
        if (timeDiff >= 100
                || numBytes == totalBytes
                || percent >= 1.0f) {
            // Guards the division when a completion call lands in the same millisecond as the last
            // update.
            if (timeDiff == 0) timeDiff++;
            // Long division happens before the float conversion: 50000 bytes over 100 ms gives
            // 500, and 150 bytes over 100 ms gives 1, not 1.5.
            float speed = (numBytes - lastBytes) / timeDiff;
            sendProgressMessage(numBytes, totalBytes, percent, speed);
            lastTime = System.currentTimeMillis();
            lastBytes = numBytes;
        }

        if (numBytes == totalBytes || percent >= 1f) {
            // The finish message (what 3) is only queued from worker threads; a main-thread
            // completion sends none.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                ensureHandler();
                Message msg = mHandler.obtainMessage();
                msg.what = 3;
                mHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public long getCurrentBytes() {
        long currentBytes = lastBytes;
        if (started) {
            // Adds elapsed time since lastTime: at speed 1 the milliseconds go through
            // TimeScaler.toMicros, otherwise they are multiplied by timeScale, so 200 ms at scale
            // 2 adds 400.
            long sinceLastTimeMs = clock.elapsedRealtime() - lastTime;

            if (state.speed == 1f) {
                currentBytes += TimeScaler.toMicros(sinceLastTimeMs);
            } else {
                currentBytes += sinceLastTimeMs * state.timeScale;
            }
        }
        return currentBytes;
    }

    public void sendProgressMessage(long numBytes, long totalBytes, float percent, float speed) {
        // On the main thread only the percentage is passed on; elsewhere all four values travel in
        // a what 2 bundle.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendPercentMessage(percent);
        } else {
            ensureHandler();
            Message msg = mHandler.obtainMessage();
            msg.what = 2;
            Bundle data = new Bundle();
            data.putLong("numBytes", numBytes);
            data.putLong("totalBytes", totalBytes);
            data.putFloat("percent", percent);
            data.putFloat("speed", speed);
            msg.setData(data);
            mHandler.sendMessage(msg);
        }
    }

    public void sendPercentMessage(float percent) {
        CallbackHandler callbackHandler = listener;
        // Only a stored FALSE allows sending, so a null isStopped suppresses updates too. 0.456
        // becomes (int) 45.6, sent as the string "45".
        if (Boolean.FALSE.equals(((DownloadService) ((DownloadListener) callbackHandler.state).target).isStopped)) {
            DownloadListener downloadListener = (DownloadListener) callbackHandler.state;
            Message msg = ((DownloadService) downloadListener.target).handler.obtainMessage();
            msg.what = 1;
            msg.obj = ((int) (percent * 100.0f)) + "";
            ((DownloadService) downloadListener.target).handler.sendMessage(msg);
        }
    }

    public void setBytes(long bytes) {
        lastBytes = bytes;
        if (started) {
            // lastTime moves only after start, so before that getCurrentBytes returns lastBytes
            // unchanged.
            lastTime = clock.elapsedRealtime();
        }
    }

    public void start() {
        if (!started) {
            // A second call keeps the first start time.
            lastTime = clock.elapsedRealtime();
            started = true;
        }
    }

    public long restoreSavedBytes() {
        // Preferences are read once; later calls return the cached value, which saveBytes also
        // updates.
        if (!restored) {
            restored = true;
            savedBytes = preferences.getPreferences().getLong(id, lastBytes);
        }
        return savedBytes;
    }

    public void saveBytes(long bytes) {
        SharedPreferences.Editor editor = preferences.getPreferences().edit();
        editor.putLong(id, bytes);
        // apply writes in the background; updating savedBytes below keeps restoreSavedBytes
        // consistent at once.
        editor.apply();
        savedBytes = bytes;
    }

    /**
     * Leaves preferences and id null, so restoreSavedBytes and saveBytes need them assigned first.
     */
    public DownloadProgressTracker() {}
}
