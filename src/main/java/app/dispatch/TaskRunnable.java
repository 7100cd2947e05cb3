/*
 * Bundles many unrelated deferred actions into one Runnable: the kind fixed at construction
 * selects a branch in run(), and target holds the object that branch casts and acts on, so the two
 * must agree before the runnable is posted or executed. Branches cover speed-test progress
 * updates, one frame of list auto-scrolling, expiring a stored app set ID, starting a download
 * through an HTTP call dispatcher, building and draining an upload pipeline, handling the app
 * going to the background, showing an in-app message window, reporting ad load results, settling a
 * bottom sheet and force-releasing a wake lock. Any kind without a case falls through to running
 * target as a ScheduledJob. Three branches delegate to private helpers that read the same target
 * field.
 */
package app.dispatch;

import adlog.AdLog;

import anim.AnimationEndListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView.SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.l_2;
import androidx.lifecycle.y_2;
import androidx.work.Worker;

import appset.AppSetIdStore;

import bindings.BannerBinding;

import app.callback.CallbackHandler;

import calls.AsyncHttpCall;
import calls.HttpCall;

import client.AdListenerProxy;
import request.RequestBuilder;
import client.StubAdLoader;
import client.StubInterstitial;
import client.StubNativeLoader;

import com.google.android.gms.internal.ads.tc;
import com.google.android.gms.internal.ads.x9;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import config.StartupArgs;

import core.CallDispatcher;
import core.Holder;

import display.DisplayLog;
import display.EntryAnimator;
import display.LayoutConfig;
import display.MessageDisplay;
import display.SwipeDismissListener;
import display.WindowSwipeDismissListener;

import drag.DragHelper;

import drawable.SwitchingDrawable;

import headers.HeaderList;

import app.callbacks.DownloadProgressTracker;
import progress.SpeedUpdater;

import inapp.MessageController;
import inapp.ShowMessageTask;

import app.shared.ActivityInitializer;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jobs.ScheduledJob;

import lang.Checks;

import app.service.AppContext;
import measurement.BackgroundEvent;
import app.service.ClientCallback;
import measurement.Environment;
import app.service.EventController;
import measurement.EventDatabase;
import app.service.EventFlags;
import measurement.FeatureFlags;
import app.service.FlagCache;
import measurement.Logger;
import measurement.PrefsStore;
import measurement.ServiceClient;
import app.service.ServiceHelper;
import measurement.ServiceTask;
import measurement.SessionState;
import measurement.TimeoutTask;
import measurement.UploadConfig;
import measurement.UploadManager;
import measurement.UploadProcessor;
import measurement.UploadReceiver;
import measurement.UploadSender;
import measurement.UploadTrigger;
import measurement.WorkerTask;

import messages.HttpRequest;

import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.NetworkSpeedActivity;

import http.HttpClient;
import net.WebAddress;

import platform.PlatformSupport;

import scroll.AutoScroller;
import scroll.ScrollAnimator;

import session.SessionTimer;

import sheet.SettleTracker;

import speedtest.SpeedMeter;

import tasks.ListenerSlot;
import tasks.TaskListener;

import ui.MessageBinding;

import util.Assertions;

import wakelock.TimedWakeLock;

import widget.StatefulView;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFutures;

/** Runs one of several small deferred tasks, chosen by {@code kind}. */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch of run(); values 0 to 28 have their own cases and every other value,
     * including negatives, runs target as a ScheduledJob.
     */
    public final int kind;
    /**
     * Object the chosen branch casts to its expected type; if it does not match the kind, run()
     * throws ClassCastException. The field is public and mutable, so it can be assigned after
     * construction.
     */
    public Object target;

    /**
     * Leaves target null; every branch except 27 dereferences it, so target has to be assigned
     * before run() for any other kind.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 13, so run() asks the manager that owns this trigger to process its queue.
     */
    public TaskRunnable(UploadTrigger trigger, boolean flag) {
        this.kind = 13;
        this.target = trigger;
    }

    /**
     * Fixes kind 15, the branch that builds, initializes and wires the manager's upload components
     * on its worker thread.
     */
    public TaskRunnable(UploadManager manager, StartupArgs args) {
        this.kind = 15;
        this.target = manager;
    }

    /**
     * Casts target according to kind and performs that one action; each case ends in return or
     * throw, so exactly one branch runs per call.
     */
    @Override
    public void run() {
        switch (kind) {
            // Pushes the current sample both to the activity's UI and to the listener. The
            // snapshot rate is divided by one million before rounding, so a rate of 12,500,000
            // becomes 12.5.
            case 0: {
                SpeedTestReport callback = (SpeedTestReport) target;
                SpeedMeter meter = ((SpeedTestSession) callback.session).meter;
                CallbackHandler javaListener = (CallbackHandler) meter.javaListener;
                if (javaListener == null) {
                    // javaListener is set late; lateinitMissing reports the missing field, and the
                    // throw after it raises a NullPointerException if that call returns.
                    Checks.lateinitMissing("javaListener");
                    throw null;
                }
                int index = meter.sampleIndex;
                double megabits = SpeedMeter.snapshot(meter).rate.doubleValue() / 1E06;
                Activity activity = (NetworkSpeedActivity) javaListener.owner;
                // The static currentSpeed is set before the UI update is posted, and previousSpeed
                // is overwritten with it right after; the posted SpeedUpdater runs later on the UI
                // thread with the megabits value captured here.
                NetworkSpeedActivity.currentSpeed = NetworkSpeedActivity.roundSpeed((float) megabits);
                activity.runOnUiThread(new SpeedUpdater(javaListener, megabits, 0));
                NetworkSpeedActivity.previousSpeed = NetworkSpeedActivity.currentSpeed;
                // The meter is read from the session again, so the second notification goes to
                // whichever meter the session holds at this point.
                SpeedMeter meter2 = ((SpeedTestSession) callback.session).meter;
                CallbackHandler javaListener2 = (CallbackHandler) meter2.javaListener;
                if (javaListener2 == null) {
                    Checks.lateinitMissing("javaListener");
                    throw null;
                }
                int index2 = meter2.sampleIndex;
                javaListener2.onSpeedUpdate(SpeedMeter.snapshot(meter2));
                return;
            }
            case 1: {
                // Notifies the listener only while sampleIndex is below sampleCount, so once every
                // sample has been taken this posted task does nothing.
                SpeedTestReport callback = (SpeedTestReport) target;
                SpeedMeter meter = ((SpeedTestSession) callback.session).meter;
                if (meter.sampleIndex < meter.sampleCount) {
                    if (meter.javaListener == null) {
                        Checks.lateinitMissing("javaListener");
                        throw null;
                    }
                    SpeedMeter.snapshot(meter);
                    SpeedMeter meter2 = ((SpeedTestSession) callback.session).meter;
                    CallbackHandler javaListener = (CallbackHandler) meter2.javaListener;
                    if (javaListener == null) {
                        Checks.lateinitMissing("javaListener");
                        throw null;
                    }
                    int index = meter2.sampleIndex;
                    javaListener.onSpeedUpdate(SpeedMeter.snapshot(meter2));
                }
                return;
            }
            case 2: {
                // Runs one animation frame of auto-scrolling and reposts itself with
                // postOnAnimation; it stops only through the early returns, each of which clears
                // running or finds it already cleared.
                AutoScroller helper = (AutoScroller) target;
                if (!helper.running) {
                    return;
                }
                boolean scroll = helper.needsReset;
                ScrollAnimator scroller = helper.scroller;
                // A pending reset restarts the ramp: start and last times become now, a stopTime
                // of -1 means no stop has been requested, and stopValue is set to 0.5.
                if (scroll) {
                    helper.needsReset = false;
                    scroller.getClass();
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    scroller.startTime = now;
                    scroller.stopTime = -1;
                    scroller.lastTime = now;
                    scroller.stopValue = 0.5f;
                }
                // Once a stop has been requested (stopTime above 0), the loop ends after
                // rampDownDuration more milliseconds have passed.
                if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration) {
                    helper.running = false;
                    return;
                }
                if (!helper.shouldAnimate()) {
                    helper.running = false;
                    return;
                }
                // Dispatches a one-off synthetic motion event with action 3 to the view and
                // recycles it, and needsCancel is cleared first so this happens only once per run
                // of the loop.
                if (helper.needsCancel) {
                    helper.needsCancel = false;
                    long now = android.os.SystemClock.uptimeMillis();
                    MotionEvent event = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                    helper.view.onTouchEvent(event);
                    event.recycle();
                }
                // lastTime is 0 only if the reset block above never ran, leaving no base time for
                // the elapsed delta.
                if (scroller.lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                long now2 = AnimationUtils.currentAnimationTimeMillis();
                float clampedTime = scroller.valueAt(now2);
                long elapsed = now2 - scroller.lastTime;
                scroller.lastTime = now2;
                // 4t - 4t² is 0 at t = 0 and t = 1 and peaks at 1 when t = 0.5, then is scaled by
                // the elapsed milliseconds and velocityY. For example, t = 0.25 gives 0.75, so 16
                // ms at velocity 0.5 scrolls 6 pixels; the int cast truncates toward zero, so
                // deltas under one pixel scroll nothing.
                float scroll2 = ((clampedTime * 4.0f) + ((-4.0f) * clampedTime * clampedTime)) * ((float) elapsed) * scroller.velocityY;
                helper.list.scrollListBy((int) scroll2);
                // Reposts this same runnable for the next frame, which keeps the loop going until
                // one of the checks above returns.
                helper.view.postOnAnimation(this);
                return;
            }
            case 3: {
                // Deletes the stored app set ID and its last-used time once the expiry computed
                // below has passed; a missing timestamp leaves both keys untouched.
                AppSetIdStore helper = (AppSetIdStore) target;
                SharedPreferences prefs = AppSetIdStore.preferences((Context) helper.appContext);
                // -1 is the default when no time is stored, and it is also the no-expiry value, so
                // the comparison below skips the check in that case.
                long lastUsedTime = -1;
                long fetchTime = prefs.getLong("app_set_id_last_used_time", lastUsedTime);
                // the stored id expires 390 days after its last use
                long expirationTime = fetchTime != lastUsedTime
                        ? fetchTime + (((long) 60 * 60 * 24) * 390 * 1000) : -1;
                // Example: a last use at time T gives an expiry of T + 33,696,000,000 ms; any
                // current time after that clears the keys.
                if (expirationTime != lastUsedTime) {
                    long current = System.currentTimeMillis();
                    if (current > expirationTime) {
                        Context context = (Context) helper.appContext;
                        SharedPreferences prefs2 = AppSetIdStore.preferences(context);
                        // commit() writes synchronously and returns false on failure, which is
                        // only logged; the branch still goes on to clear the timestamp.
                        if (!prefs2.edit()
                                .remove("app_set_id")
                                .commit()) {
                            // The package name is appended to the error message; an empty name
                            // logs just the fixed prefix.
                            String valueOf = String.valueOf(((Context) helper.appContext).getPackageName());
                            Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                        }
                        // The timestamp is removed in a separate commit, so one removal can
                        // succeed while the other fails.
                        SharedPreferences prefs3 = ((Context) helper.appContext).getSharedPreferences("app_set_id_storage", 0);
                        if (!prefs3.edit()
                                .remove("app_set_id_last_used_time")
                                .commit()) {
                            String valueOf2 = String.valueOf(((Context) helper.appContext).getPackageName());
                            Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                        }
                    }
                }
                return;
            }
            case 4:
                ((DragHelper) target).setDragState(0);
                return;
            case 5: {
                androidx.fragment.app.e_2 e_2Var = (androidx.fragment.app.e_2) target;
                e_2Var.b.endViewTransition(e_2Var.c);
                e_2Var.d.d();
                return;
            }
            case 6:
                l_2 l_2Var = (l_2) target;
                l_2Var.x0.onDismiss(l_2Var.F0);
                return;
            case 7:
                ((androidx.fragment.app.I_2) target).y(true);
                return;
            case 8: {
                y_2 y_2Var = (y_2) target;
                Object valueToPost;
                synchronized (y_2Var.a) {
                    valueToPost = y_2Var.f;
                    y_2Var.f = y_2.k;
                }
                y_2Var.e(valueToPost);
                return;
            }
            case 9: {
                androidx.viewpager.widget.l_2 pager = (androidx.viewpager.widget.l_2) target;
                pager.setScrollState(0);
                pager.populate();
                return;
            }
            case 10: {
                com.bumptech.glide.g manager = (com.bumptech.glide.g) target;
                manager.D.h(manager);
                return;
            }
            // startDownload reads target as a DownloadService and needs that service's download
            // queue to be non-empty.
            case 11:
                startDownload();
                return;
            case 12: {
                // Runs the worker synchronously on the current thread and completes its future
                // with the result, or with whatever Throwable was thrown, so anything waiting on
                // the future is released in both cases.
                Worker worker = (Worker) target;
                try {
                    ListenableWorker.Result result = worker.doWork();
                    WorkerFutures.of(worker).set(result);
                } catch (Throwable throwable) {
                    WorkerFutures.of(worker).setException(throwable);
                }
                return;
            }
            // Same queue-processing call that case 15 makes as its last step.
            case 13:
                ((UploadTrigger) target).manager.processQueue();
                return;
            case 14: {
                // Handles the app moving to the background: it writes the background flag to prefs
                // and memory, records the event time with the session timer unless the flags
                // report the service side, and may queue a sync task on the service client.
                BackgroundEvent state = (BackgroundEvent) target;
                Holder holder = state.holder;
                ((ServiceHelper) holder.value).assertOnWorker();
                ServiceHelper helper = (ServiceHelper) holder.value;
                helper.logger().info.log("Application going to the background");
                helper.prefs().backgroundFlag.set(true);
                helper.assertOnWorker();
                helper.inBackground = true;
                AppContext appCtx = (AppContext) helper.app;
                if (!appCtx.flags.isServiceSide()) {
                    boolean deferFlag = appCtx.flags.isEnabled(null, EventFlags.BACKGROUND_FIRST);
                    long timestampMillis = state.time;
                    SessionTimer processor = helper.sessionTimer;
                    // The flag only changes order: with BACKGROUND_FIRST the time is recorded
                    // before the timeout is cancelled, otherwise the timeout is cancelled first.
                    if (deferFlag) {
                        processor.record(timestampMillis, false, false);
                        ((TimeoutTask) processor.timeout).cancel();
                    } else {
                        ((TimeoutTask) processor.timeout).cancel();
                        processor.record(timestampMillis, false, false);
                    }
                }
                // The timer above receives state.time while this log uses state.timestampMillis;
                // these are separate fields of the event.
                helper.logger().debug.logValue(state.timestampMillis, "Application backgrounded at: timestamp_millis");
                FeatureFlags featureFlags = appCtx.flags;
                FlagCache cache = EventFlags.TRIGGER_SYNC;
                if (featureFlags.isEnabled(null, cache)) {
                    EventController controller = helper.eventController();
                    controller.assertOnWorker();
                    controller.assertInitialized();
                    AppContext eventCtx = (AppContext) controller.app;
                    if (eventCtx.flags.isEnabled(null, cache)) {
                        ServiceClient eventService = eventCtx.serviceClient();
                        eventService.assertOnWorker();
                        eventService.assertInitialized();
                        boolean isRegistered = eventService.usesRemoteService();
                        // The task is queued when the client does not use the remote service, or
                        // when the remote service reports version 242600 or higher.
                        if (!isRegistered || eventService.versionInfo().serviceVersion() >= 242600) {
                            ServiceClient eventService2 = eventCtx.serviceClient();
                            eventService2.assertOnWorker();
                            eventService2.assertInitialized();
                            // The client is fetched again from eventCtx and its assertions
                            // repeated before the callback and task kind 2 are handed to a new
                            // ServiceTask.
                            ClientCallback callback = eventService2.createCallback(true);
                            eventService2.enqueue(new ServiceTask(eventService2, callback, 2));
                        }
                    }
                }
                return;
            }
            case 15: {
                // Builds the pipeline in a fixed order: session, database, config into the flags,
                // prefs, receiver, sender, processor, then trigger. Each component is initialized
                // before it is stored on the manager, and later steps read the stored fields.
                UploadManager tracker = (UploadManager) target;
                tracker.scheduler().assertOnWorker();
                tracker.session = new SessionState(tracker);
                EventDatabase helper = new EventDatabase(tracker);
                helper.initialize();
                tracker.database = helper;
                FeatureFlags featureFlags = tracker.flags();
                UploadConfig config = tracker.config;
                // config has to be set before this task runs; checkNotNull rejects null before it
                // reaches the flags.
                Assertions.checkNotNull(config);
                featureFlags.config = config;
                PrefsStore listener = new PrefsStore(tracker);
                listener.initialize();
                tracker.prefs = listener;
                UploadReceiver receiver = new UploadReceiver(tracker);
                receiver.initialize();
                tracker.receiver = receiver;
                UploadSender sender = new UploadSender(tracker, 1);
                sender.initialize();
                tracker.sender = sender;
                UploadProcessor processor = new UploadProcessor(tracker);
                processor.initialize();
                tracker.processor = processor;
                tracker.trigger = new UploadTrigger(tracker);
                boolean uploadsReady = true;
                // Compares how many components were registered with how many initialized; a
                // mismatch is only logged with both counts.
                if (tracker.registeredCount != tracker.initializedCount) {
                    Logger logger = tracker.logger();
                    Integer uploads = tracker.registeredCount;
                    Integer services = tracker.initializedCount;
                    logger.error.logValues(uploads, services, "Not all upload components initialized");
                }
                tracker.initialized = uploadsReady;
                tracker.scheduler().assertOnWorker();
                EventDatabase db = tracker.database;
                // The database version check runs before anything touches the trigger_uris table.
                UploadManager.checkInitialized(db);
                db.checkVersion();
                db = tracker.database;
                UploadManager.checkInitialized(db);
                db.assertOnWorker();
                db.assertInitialized();
                boolean indexed = db.canWrite();
                if (indexed) {
                    FlagCache window = EventFlags.TRIGGER_URI_MAX_AGE;
                    long windowMs = ((Long) window.get(null)).longValue();
                    // A max age of 0 turns pruning off entirely.
                    if (windowMs != 0) {
                        android.database.sqlite.SQLiteDatabase storage = db.writableDatabase();
                        AppContext appCtx = (AppContext) db.app;
                        appCtx.clock.getClass();
                        String since = String.valueOf(System.currentTimeMillis());
                        String max = String.valueOf(window.get(null));
                        // Deletes rows whose timestamp differs from now by more than the max age
                        // in either direction, because of abs(); with a max of 86,400,000 a row
                        // from two days earlier or two days later is removed. Both values are
                        // bound as strings and the max is cast back to integer in SQL.
                        int rows = storage.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{since, max});
                        if (rows > 0) {
                            Logger logger = db.logger();
                            Integer deleted = rows;
                            logger.verbose.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                DownloadProgressTracker progress = tracker.prefs.progress;
                long saved = progress.restoreSavedBytes();
                // A saved value of 0 is treated as nothing stored, so the current time in
                // milliseconds is saved in its place.
                if (saved == 0) {
                    DownloadProgressTracker resetTracker = tracker.prefs.progress;
                    tracker.clock().getClass();
                    long now = System.currentTimeMillis();
                    resetTracker.saveBytes(now);
                }
                // Drains queued uploads only after every component above exists.
                tracker.processQueue();
                return;
            }
            case 16: {
                // Starts registration on a new thread only when eligibilityState returns 1; any
                // other value just logs a warning.
                AppContext app = (AppContext) target;
                Environment variant = app.environment;
                AppContext.requireInitialized(variant);
                variant.assertOnWorker();
                long mode = variant.eligibilityState();
                if (mode == 1) {
                    EventController appListener = app.eventController;
                    AppContext.requireActive(appListener);
                    // The WorkerTask with kind 3 runs against the event controller on a freshly
                    // started thread, not on the worker queue.
                    WorkerTask task = new WorkerTask(3);
                    task.target = appListener;
                    new Thread(task).start();
                } else {
                    Logger errorLogger = app.log;
                    AppContext.requireLogReady(errorLogger);
                    errorLogger.warning.log("registerTrigger called but app not eligible");
                }
                return;
            }
            case 17: {
                // invalidateSelf() after animate(true) makes the drawable redraw with its new
                // state.
                SwitchingDrawable animator = (SwitchingDrawable) target;
                animator.animate(true);
                animator.invalidateSelf();
                return;
            }
            case 18:
                releaseWakeLock();
                return;
            case 19:
                cancelPendingTask();
                return;
            case 20: {
                // Clears the pending marker before refreshing drawable state.
                StatefulView button = (StatefulView) target;
                button.pendingUpdate = null;
                button.drawableStateChanged();
                return;
            }
            case 21: {
                // Requests the soft keyboard only if the text view still has focus when this
                // deferred task runs; a view that lost focus in the meantime is left alone.
                SearchAutoComplete textView = (SearchAutoComplete) target;
                if (textView.isFocused()) {
                    android.content.Context context = textView.getContext();
                    Object service = context.getSystemService("input_method");
                    InputMethodManager imm = (InputMethodManager) service;
                    imm.showSoftInput(textView, 0);
                    // the real view clears its own private pending-request flag
                }
                return;
            }
            case 22: {
                // Hides the toolbar's overflow menu when a toolbar is set.
                Toolbar toolbar = (Toolbar) target;
                Toolbar menuView = toolbar;
                if (menuView != null) {
                    Toolbar popup = menuView;
                    if (popup != null) {
                        popup.hideOverflowMenu();
                    }
                }
                return;
            }
            case 23: {
                // Shows an in-app message as a window over the activity. It refuses while the
                // current message's root view is shown or the activity is finishing or destroyed;
                // otherwise it adds the root view through the WindowManager and records it as the
                // current message.
                ShowMessageTask service = (ShowMessageTask) target;
                MessageDisplay currentActivity = service.controller.display;
                MessageBinding currentInAppMessage = currentActivity.current;
                boolean isShowing = currentInAppMessage == null ? false : currentInAppMessage.rootView().isShown();
                MessageBinding screenInAppMessage = service.binding;
                if (isShowing) {
                    DisplayLog.log("Fiam already active. Cannot show new Fiam.");
                } else {
                    Activity activity = service.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        LayoutConfig displaySettings = screenInAppMessage.layoutConfig();
                        int width = displaySettings.width;
                        int height = displaySettings.height;
                        int windowFlags = displaySettings.windowFlags;
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, 1003, windowFlags, -3);
                        Rect displayFrame = MessageDisplay.insetsOf(activity);
                        // Passes only when both bits of 0x30 are set in gravity: 49 (0x31) passes
                        // and the window is pushed down by the top inset, while 80 (0x50) gives 16
                        // and leaves y at 0.
                        if ((displaySettings.gravity.intValue() & 0x30) == 48) {
                            params.y = displayFrame.top;
                        }
                        params.dimAmount = 0.3f;
                        params.gravity = displaySettings.gravity.intValue();
                        params.windowAnimations = 0;
                        WindowManager windowManager = (WindowManager) activity.getSystemService("window");
                        windowManager.addView(screenInAppMessage.rootView(), params);
                        Rect inset = MessageDisplay.insetsOf(activity);
                        int verticalInset = inset.bottom;
                        int horizontalInset = inset.top;
                        DisplayLog.logInsets("Inset (top, bottom)", horizontalInset, verticalInset);
                        horizontalInset = inset.right;
                        verticalInset = inset.left;
                        DisplayLog.logInsets("Inset (left, right)", verticalInset, horizontalInset);
                        // Only banner bindings get swipe-to-dismiss; a width of -1 uses the plain
                        // view listener, any other width a window listener that also receives the
                        // layout params and window manager.
                        if (screenInAppMessage instanceof BannerBinding) {
                            ActivityInitializer dismissListener = new ActivityInitializer(screenInAppMessage, 2);
                            SwipeDismissListener touchListener;
                            if (displaySettings.width.intValue() == -1) {
                                touchListener = new SwipeDismissListener(screenInAppMessage.dialogView(), dismissListener);
                            } else {
                                touchListener = new WindowSwipeDismissListener(screenInAppMessage.dialogView(), dismissListener, params, windowManager, screenInAppMessage);
                            }
                            screenInAppMessage.dialogView().setOnTouchListener(touchListener);
                        }
                        // Recording the binding here is what makes the isShowing check refuse the
                        // next message while this one's view is shown.
                        currentActivity.current = screenInAppMessage;
                    } else {
                        DisplayLog.log("Activity is finishing or does not have valid window token. Cannot show FIAM.");
                    }
                }
                // Animation setup sits outside the show and refuse branches, so it depends only on
                // the layout's animate flag.
                if (screenInAppMessage.layoutConfig().animate) {
                    MessageController inAppManager = service.controller;
                    EntryAnimator hideAnimator = inAppManager.animator;
                    View messageView = screenInAppMessage.rootView();
                    hideAnimator.getClass();
                    // The view starts fully transparent, is measured to get its height, then moves
                    // up by that height over 1 ms; a 120-pixel-tall view ends at translationY
                    // -120, and the end listener continues from there.
                    messageView.setAlpha(0.0f);
                    messageView.measure(-2, -2);
                    int offset = messageView.getMeasuredHeight() * -1;
                    android.graphics.Point point = new android.graphics.Point(0, offset);
                    messageView.animate().translationX(point.x).translationY(point.y).setDuration(1).setListener(new AnimationEndListener(messageView, 3, inAppManager.application));
                }
                return;
            }
            case 24: {
                StubAdLoader autoLoader = (StubAdLoader) target;
                // Reports a load failure with code 1 when a listener is attached; a
                // RemoteException from it is logged and swallowed, so this task never throws it.
                AdListenerProxy listener = autoLoader.loader.listener;
                if (listener != null) {
                    try {
                        listener.onFailedToLoad(1);
                    } catch (RemoteException error) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", error);
                    }
                }
                return;
            }
            case 25: {
                StubInterstitial autoLoader = (StubInterstitial) target;
                // Same failure report as case 24, but the listener is read directly from the
                // interstitial.
                AdListenerProxy listener = autoLoader.listener;
                if (listener != null) {
                    try {
                        listener.onFailedToLoad(1);
                    } catch (RemoteException error) {
                        AdLog.warn("Could not notify onAdFailedToLoad event.", error);
                    }
                }
                return;
            }
            case 26: {
                StubNativeLoader autoLoader = (StubNativeLoader) target;
                // Completes with an empty list instead of a failure code; a RemoteException is
                // logged and swallowed.
                x9 adLoaderListener = autoLoader.listener;
                if (adLoaderListener != null) {
                    try {
                        adLoaderListener.q2(Collections.emptyList());
                    } catch (RemoteException error) {
                        AdLog.warn("Could not notify onComplete event.", error);
                    }
                }
                return;
            }
            case 27: {
                tc iRewardedItem = (tc) target;
                // target may be null for this kind; the null check skips the call, and a
                // RemoteException is only logged.
                if (iRewardedItem != null) {
                    try {
                        iRewardedItem.F(1);
                    } catch (RemoteException error) {
                        AdLog.error("#007 Could not call remote method.", error);
                    }
                }
                return;
            }
            case 28: {
                // One step of settling a bottom sheet. queued is cleared first; while the drag
                // helper still reports it is settling, settle(targetState) is called again,
                // otherwise a behavior still in state 2 is set to targetState.
                SettleTracker scroller = (SettleTracker) target;
                scroller.queued = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) scroller.behavior;
                DragHelper dragHelper = scroller.dragHelper;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    scroller.settle(scroller.targetState);
                    return;
                }
                int state = behavior.getState();
                if (state == 2) {
                    behavior.setState(scroller.targetState);
                }
                return;
            }
            // Any kind outside 0 to 28 lands here, so target must be a ScheduledJob.
            default:
                ((ScheduledJob) target).execute();
                return;
        }
    }

    /**
     * Builds a GET request for the first queued URL and hands it to the client's dispatcher as an
     * async call whose callback is a CallbackHandler holding this runnable and 20. downloadQueue
     * must hold at least one entry, or get(0) throws.
     */
    private void startDownload() {
        DownloadService service = (DownloadService) target;
        // Clears paused and creates a fresh client, replacing the service's previous client and
        // call for each download.
        service.paused = false;
        service.client = new HttpClient();
        RequestBuilder request = new RequestBuilder();
        request.url((String) DownloadService.downloadQueue.get(0));
        ((HeaderList) request.headers).add("Accept-Encoding", "identity");
        request.method("GET", null);


        Object tag = Object.class.cast("c_tag");

        // Tags are keyed by class; an empty map is swapped for a new LinkedHashMap before
        // Object.class is mapped to the tag.
        Map mutable = request.tags;
        if (mutable.isEmpty()) {
            mutable = new LinkedHashMap();
            request.tags = mutable;
        }
        Class key = Object.class;
        Object value = tag;

        Checks.notNull(value);
        mutable.put(key, value);

        HttpClient client = ((DownloadService) target).client;
        HttpRequest req = request.build();

        client.getClass();

        ((DownloadService) target).call = new HttpCall(client, req);
        HttpCall call = ((DownloadService) target).call;

        CallbackHandler handler = new CallbackHandler(this, 20);
        call.getClass();

        // Each call executes at most once: compareAndSet flips executed atomically, so a second
        // attempt on the same call throws.
        AtomicBoolean executed = call.executed;
        if (!executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed".toString());
        }

        PlatformSupport platform = PlatformSupport.instance;
        call.creationTrace = PlatformSupport.instance.stackTraceMarker();
        call.listener.getClass();

        CallDispatcher dispatcher = call.client.dispatcher;
        AsyncHttpCall asyncCall = new AsyncHttpCall(call, handler);

        dispatcher.getClass();

        // Adding the call and scanning for a same-host call happen under the dispatcher lock, so
        // neither queue changes during the scan.
        synchronized (dispatcher) {
            ((ArrayDeque) dispatcher.readyCalls).add(asyncCall);

            // For calls that are not web sockets, the new call takes perHostCount from the first
            // call found for the same host. asyncCall is already in readyCalls, so when nothing
            // else matches, the scan finds asyncCall itself and the copy changes nothing.
            if (!call.webSocket) {
                WebAddress original = (WebAddress) call.request.url;
                String host = original.host;
                Object match = null;

                // look for a call to the same host, running ones first, then queued ones
                Iterator iterator = ((ArrayDeque) dispatcher.runningCalls).iterator();
                // Running calls are searched first; only when none matches does the inner loop
                // scan ready calls, and either break leaves with the first match.
                while (true) {
                    if (iterator.hasNext()) {
                        Object item = iterator.next();
                        WebAddress current = (WebAddress) ((AsyncHttpCall) item).call.request.url;
                        if (Checks.equal(current.host, host)) {
                            match = item;
                            break;
                        }
                    } else {
                        iterator = ((ArrayDeque) dispatcher.readyCalls).iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                Object item = iterator.next();
                                WebAddress current = (WebAddress) ((AsyncHttpCall) item).call.request.url;
                                if (Checks.equal(current.host, host)) {
                                    match = item;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        break;
                    }
                }

                AsyncHttpCall existing = (AsyncHttpCall) match;
                if (existing != null) {
                    asyncCall.perHostCount = existing.perHostCount;
                }
            }
        }

        // Runs outside the lock and decides when the queued call actually starts.
        dispatcher.promoteAndRun();

    }

    /**
     * Force-releases the wake lock on timeout. Everything happens under the lock's own monitor, so
     * the held check and the releases cannot interleave with another thread using that lock.
     */
    private void releaseWakeLock() {
        TimedWakeLock wakeLock = (TimedWakeLock) target;

        synchronized (wakeLock.lock) {
            if (wakeLock.isHeld()) {

                Log.e("WakeLock", wakeLock.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");

                wakeLock.releaseOnce();

                // If one release leaves the lock held, heldCount is set to 1 and releaseAll
                // releases what remains.
                if (wakeLock.isHeld()) {
                    wakeLock.heldCount = 1;
                    wakeLock.releaseAll();
                }

            }
        }
    }

    /**
     * Calls onCanceled on the slot's listener while holding the slot's lock, so the listener
     * cannot be swapped during the call; with a null listener nothing is notified.
     */
    private void cancelPendingTask() {
        ListenerSlot cancel = (ListenerSlot) target;
        synchronized (cancel.lock) {
            TaskListener action = (TaskListener) cancel.listener;
            if (action != null) {
                action.onCanceled();
            }
        }
    }
}
