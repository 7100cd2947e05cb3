/*
 * Runs a queue of movie downloads as a foreground service. Each START or ADD intent appends one
 * entry to five static parallel lists, and only the intent that finds the queue empty starts a
 * worker thread and a foreground notification. Progress arrives as messages on the main-thread
 * handler, which stores the percent on the head item and refreshes the notification while neither
 * isStopped nor isFinished is set. STOP, also sent by the notification's Stop action, cancels the
 * current call, clears every list and ends the service with a final notification; a "0" message
 * ends it the same way once the queue drains.
 */
package lantevik.welmetro.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

import app.callback.CallbackHandler;
import app.callbacks.DownloadProgressTracker;
import app.dispatch.TaskRunnable;
import app.download.DownloadListener;
import app.download.DownloadWriter;
import app.model.MediaItem2;
import calls.HttpCall;
import http.HttpClient;
import lantevik.welmetro.R;

/**
 * The movie download queue. START and ADD (ApiRequest.startDownload) queue a file; a worker
 * (dispatch.TaskRunnable kind 11) fetches the head url with the HTTP client, CallbackHandler kind 20
 * saves it through the downloader and starts the next; STOP cancels the call and empties the queue.
 */
public class DownloadService extends Service {

    public static final String ACTION_START = "com.mydownload.action.START";
    public static final String ACTION_ADD = "com.mydownload.action.ADD";
    public static final String ACTION_STOP = "com.mydownload.action.STOP";
    private static final String CHANNEL_ID = "download_channel";
    private static final int NOTIFICATION_ID = 1001;

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no service instance is
     * alive.
     */
    public static DownloadService instance;
    // The queue: parallel lists whose head (index 0) is the file being fetched.
    public static final ArrayList<String> downloadQueue = new ArrayList<>();
    /**
     * All five lists share one index per entry and are only touched while holding the
     * downloadQueue lock, so an entry is added or cleared as a whole.
     */
    public static final ArrayList<MediaItem2> queueItems = new ArrayList<>();
    public static final ArrayList<String> queueFileNames = new ArrayList<>();
    public static final ArrayList<String> queueIds = new ArrayList<>();
    public static final ArrayList<String> queueFolders = new ArrayList<>();

    public HttpClient client;
    /**
     * The HTTP call in flight; stopDownloads cancels it when it is set.
     */
    public HttpCall call;
    public Thread downloadThread;
    public boolean paused;
    /**
     * Boxed flags tested with Boolean.FALSE.equals, so only an explicit FALSE lets progress reach
     * the notification.
     */
    public Boolean isStopped = Boolean.FALSE;
    public Boolean isFinished = Boolean.FALSE;
    public DownloadWriter downloader;
    public DownloadProgressTracker tracker;
    public NotificationManager notificationManager;

    // Progress from the tracker and the worker: 0/1 started or percent text, 2 progress bundle or "0" when the queue is done.
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2 && "0".equals(msg.obj)) {
                finishDownloads("Download complete");
                return;
            }
            int percent = -1;
            if (msg.what == 1 && msg.obj instanceof String) {
                // Message 1 carries the percent as text, e.g. "37" gives 37.
                percent = Integer.parseInt((String) msg.obj);
            } else if (msg.what == 2) {
                // Message 2 carries a fraction; 0.425 becomes 42 because the int cast truncates.
                percent = (int) (msg.getData().getFloat("percent") * 100);
            }
            synchronized (downloadQueue) {
                // A negative percent means the message carried no figure, and an empty queue has
                // no head item to update.
                if (percent >= 0 && !queueItems.isEmpty()) {
                    queueItems.get(0).progress = percent;
                }
            }
            // A finished download's notification stays finished: a late progress update is dropped.
            if (percent >= 0 && Boolean.FALSE.equals(isStopped) && Boolean.FALSE.equals(isFinished)) {
                notifyProgress(percent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        downloader = new DownloadWriter(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.login_downloads), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null action, which matches no branch, so the call does nothing.
        String action = intent == null ? null : intent.getAction();
        if (ACTION_STOP.equals(action)) {
            stopDownloads();
        } else if (ACTION_START.equals(action) || ACTION_ADD.equals(action)) {
            MediaItem2 item = (MediaItem2) intent.getSerializableExtra("item");
            String fileName = intent.getStringExtra("file_name");
            // The item carries its target file name with it through the queue.
            item.tempName = fileName;
            boolean idle;
            synchronized (downloadQueue) {
                // Read in the same lock as the add, so of two intents only the one that found the
                // queue empty starts a worker.
                idle = downloadQueue.isEmpty();
                downloadQueue.add(intent.getStringExtra("downloadUrl"));
                queueItems.add(item);
                queueFileNames.add(fileName);
                queueIds.add(item.streamId);
                queueFolders.add(intent.getStringExtra("file_path"));
            }
            // ADD only joins the queue of a running download; the worker takes it next.
            if (idle) {
                startDownloads();
            }
        }
        // START_NOT_STICKY: if the process is killed the service is not recreated, and the static
        // queue is lost with the process.
        return START_NOT_STICKY;
    }

    private void startDownloads() {
        // Reset so progress from this run is shown even if an earlier run on this instance stopped
        // or finished.
        isStopped = Boolean.FALSE;
        isFinished = Boolean.FALSE;
        // The tracker, its CallbackHandler and the DownloadListener are chained fresh for each
        // run.
        tracker = new DownloadProgressTracker();
        tracker.listener = new CallbackHandler();
        tracker.listener.state = new DownloadListener(this);
        try {
            // A failure to enter the foreground is only logged; the worker still starts.
            startForeground(NOTIFICATION_ID, buildNotification(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        downloadThread = new Thread(new TaskRunnable(this, 11));
        downloadThread.start();
    }

    public final void stopDownloads() {
        // Set before cancelling so the handler stops updating the notification at once.
        isStopped = Boolean.TRUE;
        if (call != null) {
            call.cancel();
        }
        synchronized (downloadQueue) {
            downloadQueue.clear();
            queueItems.clear();
            queueFileNames.clear();
            queueIds.clear();
            queueFolders.clear();
        }
        finishDownloads("Download stopped");
    }

    private void finishDownloads(String text) {
        // Set first, so progress messages already queued on the handler cannot overwrite the final
        // notification.
        isFinished = Boolean.TRUE;
        // Removes the ongoing progress notification; the same id is then reused for a dismissible
        // one that carries only the text.
        stopForeground(true);
        notificationManager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.baseline_cloud_download_24)
                .setContentTitle(text)
                .setAutoCancel(true)
                .build());
        stopSelf();
    }

    private NotificationCompat.Builder builder(int percent) {
        String title;
        synchronized (downloadQueue) {
            // The title follows the head of the queue and falls back to the downloads label when
            // the queue is empty.
            title = queueItems.isEmpty() ? getString(R.string.login_downloads) : queueItems.get(0).name;
        }
        Intent stop = new Intent(this, DownloadService.class).setAction(ACTION_STOP);
        // The Stop action sends ACTION_STOP back to this service, where onStartCommand handles it.
        PendingIntent stopIntent = PendingIntent.getService(this, 0, stop, PendingIntent.FLAG_IMMUTABLE);
        // With a maximum of 100 the percent maps straight onto the bar; setOnlyAlertOnce keeps
        // frequent updates from alerting each time.
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.baseline_cloud_download_24)
                .setContentTitle(title)
                .setContentText(percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(0, "Stop", stopIntent);
    }

    private android.app.Notification buildNotification(int percent) {
        return builder(percent).build();
    }

    private void notifyProgress(int percent) {
        notificationManager.notify(NOTIFICATION_ID, buildNotification(percent));
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points to this instance.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
