/*
 * Runs one of several unrelated background jobs, chosen in run() by taskType, with five untyped
 * argument slots whose meaning depends on that type and which each branch casts back to concrete
 * types. The branches are: a remote conditional-property fetch whose result is always delivered to
 * a receiver; an audio track release; an adapter initialization; a precache-canceled event map; a
 * transport shutdown that may deliver a termination event; an FTP download that reports progress
 * to listeners; and, for any other type, a foreground-work start that completes a ResultFuture.
 * The whole switch sits in one try block, so any Throwable that escapes a branch, checked or not,
 * is rethrown unchecked through sneakyThrow.
 */
package app.ads.task;

import ftpreply.FtpReply;

import errors.RemoteCallException;

import app.service.ClientCallback;
import app.service.PropertyLists;
import app.service.RemoteEventService;
import app.service.ServiceConnector;

import checks.Checks;

import audio.ReleaseGate;

import events.TerminationEvent;

import transport.ChannelCore;
import transport.PendingCall;
import transport.Transport;

import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.FF;
import com.google.android.gms.internal.ads.Fs;
import com.google.android.gms.internal.ads.HE;
import com.google.android.gms.internal.ads.Ms;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.bm;
import com.google.android.gms.internal.ads.cm;
import com.google.android.gms.internal.ads.ov;
import com.google.android.gms.internal.ads.sG;
import com.google.android.gms.internal.ads.v9_2;
import com.google.android.gms.internal.measurement.Z_2;

import work.NotificationInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Future;

import app.welmetro.holder.TransportRegistry;
import app.welmetro.holder.WorkRecord;

import updates.ForegroundUpdater;

import futures.Cancellation;
import futures.ResultFuture;

import ftp.FtpClient;

import ftpio.FtpInputStream;

import listeners.DownloadListener;

import reporting.DownloadReporter;

import logging.AdLogger;

import foreground.ForegroundIntents;
import foreground.ForegroundProcessor;

import processing.WorkProcessor;

import ids.WorkIds;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(): values 0 to 5 have their own case, and any other value runs the
     * foreground-work default branch.
     */
    public final int taskType;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * primaryArg, firstArg, secondArg, thirdArg and owner have no fixed meaning; each branch
     * decides which type each slot holds, and a wrong type surfaces as a ClassCastException from
     * run().
     */
    public final Object primaryArg;
    public final Object owner;

    /**
     * Takes primaryArg first and owner fifth, unlike the six-argument constructor, and never
     * stores or reads the trailing boolean.
     */
    public BackgroundTask(Object primaryArg, Object firstArg, Object secondArg, Object thirdArg, Object owner, int taskType, boolean unused) {
        this.taskType = taskType;
        this.primaryArg = primaryArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.owner = owner;
    }

    public BackgroundTask(Object owner, Object primaryArg, Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.primaryArg = primaryArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes taskType to 2; case 2 reads firstArg as src, secondArg as cachedSrc, thirdArg as the
     * cancel reason and primaryArg as the message, so the parameter names here are not the roles
     * those values get.
     */
    public BackgroundTask(Zd owner, String enabled, String deflt, String capSet, String events) {
        this.taskType = 2;
        this.firstArg = enabled;
        this.secondArg = deflt;
        this.thirdArg = capSet;
        this.primaryArg = events;
        this.owner = owner;
    }

    /**
     * Fixes taskType to 5, with origin and property name in firstArg and secondArg, the callback
     * in primaryArg and the receiver in thirdArg.
     */
    public BackgroundTask(ServiceConnector owner, String firstArg, String secondArg, ClientCallback primaryArg, Z_2 thirdArg) {
        this.taskType = 5;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.primaryArg = primaryArg;
        this.thirdArg = thirdArg;
        this.owner = owner;
    }

    /**
     * Every branch ends with return, so exactly one job runs per call; exceptions a branch does
     * not catch leave through the outer catch.
     */
    @Override
    public final void run() {
        try {
            switch (this.taskType) {
                case 5: {
                    // Fetches conditional properties from the remote service and hands the result to the receiver.
                    String origin = (String) this.firstArg;
                    String propertyName = (String) this.secondArg;
                    ClientCallback callback = (ClientCallback) this.primaryArg;
                    Z_2 receiver = (Z_2) this.thirdArg;
                    ServiceConnector connector = (ServiceConnector) this.owner;

                    // The receiver gets an empty list when the call fails
                    ArrayList properties = new ArrayList();

                    try {
                        RemoteEventService service = connector.service;
                        // Without a connected service the failure is only logged and the empty
                        // list stays as the result.
                        if (service == null) {
                            connector.getLogger()
                                .error
                                .log(origin, propertyName,
                                    "Failed to get conditional properties; not connected to service");
                        } else {
                            // The callback must be non-null before it is passed to the remote
                            // call.
                            Checks.checkNotNull(callback);
                            properties = PropertyLists.toList(service.getConditionalUserProperties(origin, propertyName, callback));
                            // Runs only after a successful remote call, never after a
                            // RemoteException or a disconnected service.
                            connector.afterRemoteCall();
                        }
                    } catch (RemoteException e) {
                        connector.getLogger()
                            .error
                            .logWithCause("Failed to get conditional properties; remote exception",
                                origin, propertyName, e);
                    } finally {
                        // Sitting in finally, delivery happens on every path, so the receiver is
                        // answered even when the call fails; on failure it gets the empty list.
                        connector.getDispatcher().deliver(receiver, properties);
                    }
                    return;
                }
                case 4: {
                    this.releaseAudioTrack();
                    return;
                }
                case 3: {
                    String adapterName = (String) this.firstArg;
                    v9_2 initCallback = (v9_2) this.secondArg;
                    Ms initializer = (Ms) this.thirdArg;
                    List configs = (List) this.owner;
                    cm registry = (cm) this.primaryArg;
                    try {
                        // The AdMob adapter skips the initializer and signals the callback
                        // directly through c().
                        if (Objects.equals(adapterName, "com.google.ads.mediation.admob.AdMobAdapter")) {
                            initCallback.c();
                        } else {
                            // Uses the context from g.get() when it is present and falls back to f
                            // when it yields null.
                            Context context = (Context) registry.g.get();
                            initializer.b(context == null ? registry.f : context, (bm) initCallback, (ArrayList) configs);
                        }
                    } catch (Fs e) {
                        try {
                            initCallback.H("Failed to initialize adapter. " + adapterName + " does not implement the initialize() method.");
                        } catch (RemoteException ex) {
                            AdLogger.logError("", ex);
                        }
                    } catch (RemoteException e) {
                        // A RemoteException from the main initialization path is wrapped in the
                        // unchecked RemoteCallException, with code 10, and leaves run().
                        throw new RemoteCallException(10, e);
                    }
                    return;
                }
                case 2: {
                    Zd ad = (Zd) this.owner;

                    String dispatch = (String) this.firstArg;
                    String reason = (String) this.thirdArg;
                    String cachedSrc = (String) this.secondArg;

                    String message = (String) this.primaryArg;

                    HashMap<String, String> result = new HashMap<>();
                    result.put("event", "precacheCanceled");

                    // src is always put, even when empty, while cachedSrc and message are added
                    // only when non-empty.
                    result.put("src", dispatch);

                    if (!TextUtils.isEmpty(cachedSrc)) {
                        result.put("cachedSrc", cachedSrc);
                    }

                    // Maps the cancel reason to its category
                    String eventType;

                    // A switch on a null String throws NullPointerException, so a null reason ends
                    // the branch before any map is handed on. For example, "sizeExceeded" gives
                    // type "policy", and an unlisted reason such as "foo" falls to default and
                    // gives "internal".
                    switch (reason) {
                        case "noCacheDir":
                            eventType = "io";
                            break;
                        case "sizeExceeded":
                            eventType = "policy";
                            break;
                        case "playerFailed":
                            eventType = "internal";
                            break;
                        case "expireFailed":
                            eventType = "io";
                            break;
                        case "interrupted":
                            eventType = "internal";
                            break;
                        case "externalAbort":
                            eventType = "policy";
                            break;
                        case "contentLengthMissing":
                            eventType = "internal";
                            break;
                        case "downloadTimeout":
                            eventType = "network";
                            break;
                        case "badUrl":
                            eventType = "network";
                            break;
                        case "noop":
                            eventType = "internal";
                            break;
                        case "inProgress":
                            eventType = "internal";
                            break;
                        case "error":
                            eventType = "internal";
                            break;
                        default:
                            eventType = "internal";
                            break;
                    }

                    result.put("type", eventType);

                    // The raw reason is kept next to its category, so the event carries both the
                    // detail and the grouping.
                    result.put("reason", reason);

                    if (!TextUtils.isEmpty(message)) {
                        result.put("message", message);
                    }

                    Zd.i(ad, result);
                    return;
                }
                case 1: {
                    Collection<PendingCall> pendingCalls = (Collection<PendingCall>) this.primaryArg;

                    // Cancels the stream of every pending call except the one in firstArg; the
                    // comparison is by reference, so only that exact object is kept.
                    pendingCalls.iterator().forEachRemaining((call) -> {
                        if (call != (PendingCall) this.firstArg) {
                            call.stream.cancel(Transport.SHUTDOWN_STATUS);
                        }
                    });

                    Future pendingTask;
                    TerminationEvent terminationEvent;
                    TransportRegistry registry;

                    // The two optional futures in secondArg and thirdArg are cancelled without
                    // interrupting work that is already running; null slots are skipped.
                    pendingTask = (Future) this.secondArg;
                    if (pendingTask != null) {
                        pendingTask.cancel(false);
                    }

                    pendingTask = (Future) this.thirdArg;
                    if (pendingTask != null) {
                        pendingTask.cancel(false);
                    }

                    Transport transport = (Transport) this.owner;
                    registry = ((ChannelCore) transport.owner.channel).transportRegistry;
                    // Removal and the empty check share the registry lock, so the set cannot
                    // change between the two steps.
                    synchronized (registry.lock) {
                        ((HashSet) registry.transports).remove(transport);
                        // The last transport removed releases the pending termination event
                        if (((HashSet) registry.transports).isEmpty()) {
                            terminationEvent = (TerminationEvent) registry.terminationEvent;
                            // Putting in a fresh set once the old one is empty lets later
                            // transports register without sharing the emptied instance.
                            registry.transports = new HashSet<>();
                        } else {
                            terminationEvent = null;
                        }
                    }

                    // The termination event is delivered after the lock is released, and only by
                    // the removal that found the set empty.
                    if (terminationEvent != null) {
                        ((ChannelCore) registry.channel).eventSink.deliver(terminationEvent);
                    }

                    return;
                }
                case 0: {
                    final URL url = (URL) this.primaryArg;
                    final FtpDownload download = (FtpDownload) this.owner;
                    final FtpClient ftpClient = new FtpClient();
                    try {
                        try {
                            final String host = url.getHost();
                            // getPort() returns -1 when the URL names no port, and the branch then
                            // uses the default FTP port 21.
                            ftpClient.connect((url.getPort() != -1) ? url.getPort() : 21, host);
                            ftpClient.login((String) this.firstArg, (String) this.secondArg);
                            // Resets the connection mode and clears any earlier passive host and
                            // port before the transfer starts.
                            ftpClient.connectionMode = 2;
                            ftpClient.passiveHost = null;
                            ftpClient.passivePort = -1;
                            if (FtpReply.isPositiveCompletion(ftpClient.sendCommand("TYPE", "I"))) {
                                ftpClient.fileType = 2;
                            }
                            // The byte counters and timestamps are reset on every run, so a reused
                            // download object starts from zero.
                            download.downloadedBytes = 0;

                            download.sessionBytes = 0;
                            download.startTime = System.currentTimeMillis();
                            download.lastUpdateTime = System.currentTimeMillis();
                            download.endTime = 0L;
                            // totalSize is what the loop compares against, so it must be known
                            // before the stream is opened.
                            download.totalSize = new BigDecimal(FtpDownload.fetchFileSize(download, ftpClient, url.getPath()));
                            final FtpInputStream stream = (FtpInputStream) (download.inputStream = ftpClient.retrieveFileStream(url.getPath()));

                            final List listeners = download.listeners;
                            if (stream != null) {
                                final byte[] buffer = new byte[65535];
                                // The loop stops at end of stream or as soon as downloadedBytes
                                // equals totalSize; with a total of 100000 and reads of 65535 and
                                // then 34465, it ends after the second read without waiting for
                                // -1. longValueExact throws ArithmeticException if totalSize has a
                                // fraction or does not fit in a long.
                                do {
                                    final int read = download.inputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    download.downloadedBytes += read;
                                    download.sessionBytes += read;
                                    // Progress goes to every listener after each read unless
                                    // progressSuppressed is set.
                                    if (!download.progressSuppressed) {
                                        DownloadStatus status = download.statusFor(2);
                                        for (int i = 0; i < listeners.size(); i++) {
                                            ((DownloadListener) listeners.get(i)).onProgress(status.data, status);
                                        }
                                    }
                                } while (download.downloadedBytes != download.totalSize.longValueExact());
                                download.inputStream.close();
                                download.endTime = System.currentTimeMillis();
                                // Clears suppression before the final status so finish reporting
                                // is not affected by it.
                                download.progressSuppressed = false;
                                DownloadStatus status = download.statusFor(2);
                                for (int i = 0; i < listeners.size(); i++) {
                                    ((DownloadListener) listeners.get(i)).onFinished(status);
                                }
                            } else {
                                // A null stream is reported as a failure that includes thirdArg
                                // and the last FTP reply code, and no bytes are read.
                                download.progressSuppressed = false;
                                DownloadReporter.reportFailure(download.taskId, false, listeners,
                                        "cant create stream from uri " + (String) this.thirdArg
                                        + " with reply code : " + ftpClient.replyCode);
                            }
                            // Runs after both the finished path and the null-stream path, but not
                            // after an IOException, which goes to fail() instead.
                            download.complete();
                        } catch (final IOException ex) {
                            download.progressSuppressed = false;
                            download.fail(ex.getMessage());
                        }
                    } finally {
                        // Marks the download inactive and disconnects the client on every outcome,
                        // including exceptions other than IOException.
                        download.active = false;
                        FtpDownload.disconnect(download, ftpClient);
                    }
                    return;
                }
                default:
                    try {
                        // If the future already holds a Cancellation, nothing is started and the
                        // future is only set to null.
                        if (!(((ResultFuture) this.primaryArg).value instanceof Cancellation)) {
                            String workId = ((UUID) this.firstArg).toString();
                            WorkRecord record = ((ForegroundUpdater) this.owner).workStore.getWorkRecord(workId);
                            // A missing record, or one whose state passes that check, becomes an
                            // IllegalStateException, which the catch below stores in the future
                            // instead of throwing.
                            if (record == null || com.google.android.material.datepicker.f_2.c(record.state)) {
                                throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                            }
                            ForegroundProcessor processor = ((ForegroundUpdater) this.owner).processor;
                            NotificationInfo info = (NotificationInfo) this.secondArg;
                            ((WorkProcessor) processor).startForeground(workId, info);
                            Intent intent = ForegroundIntents.createStartIntent((Context) this.thirdArg, WorkIds.fromRecord(record), (NotificationInfo) this.secondArg);
                            ((Context) this.thirdArg).startService(intent);
                        }
                        ((ResultFuture) this.primaryArg).set(null);
                    } catch (Throwable e) {
                        ((ResultFuture) this.primaryArg).setException(e);
                    }
                    return;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Flushes and then releases the track, and in finally notifies the listener, opens the gate
     * and updates the shared counter, so all three happen even if flush() or release() throws.
     */
    private void releaseAudioTrack() {
        AudioTrack track = (AudioTrack) this.primaryArg;
        HE listener = (HE) this.firstArg;
        Handler handler = (Handler) this.secondArg;
        FF listenerNotifier = (FF) this.thirdArg;
        ReleaseGate releaseGate = (ReleaseGate) this.owner;

        try {
            track.flush();
            track.release();
        } finally {
            // Posts only when a listener exists and the handler's looper thread is still alive, so
            // nothing is queued on a thread that has ended.
            if (listener != null && handler.getLooper().getThread().isAlive()) {
                handler.post(new ov(listener, 4, listenerNotifier));
            }

            // Opens the gate whether or not the release succeeded.
            releaseGate.open();
            // The decrement and the zero check happen under one lock, so two releases finishing
            // together cannot both reach zero; at zero the executor is shut down and the field set
            // to null.
            synchronized (sG.a0) {
                --sG.c0;
                // The shared executor is shut down once no release is pending
                if (sG.c0 == 0) {
                    sG.b0.shutdown();
                    sG.b0 = null;
                }
            }

        }
    }

    /**
     * Generic erasure removes the cast to T, so any Throwable, checked ones included, is thrown
     * without being declared; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...), and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
