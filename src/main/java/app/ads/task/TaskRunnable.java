/*
 * Each constructor fixes taskType and fills the three untyped slots and the int value, and run
 * casts them back according to that type, so what a slot holds depends on the branch. The upload
 * branch writes an HTTP POST header and then the body over the client's open socket in fixed-size
 * chunks, updating the client's byte counters and notifying its listeners after each chunk. The
 * deep link branch checks the status, parses a JSON body, validates the link, logs an event and
 * may send a broadcast. Checked failures are caught per branch and either logged or passed to
 * listeners.
 */
package app.ads.task;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.Dc;
import com.google.android.gms.internal.ads.Ge;
import com.google.android.gms.internal.ads.Zd;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.kv;
import com.google.android.gms.internal.ads.lv;
import com.google.android.gms.internal.measurement.W3_2;

import callbacks.PendingResult;
import deeplink.DeepLinkRequest;
import helpers.TransferHelper;
import listeners.ProgressListener;
import app.service.FlagCache;
import measurement.FeatureFlags;
import measurement.HostHolder;
import measurement.Logger;
import measurement.MeasurementHost;
import measurement.MeasurementPrefs;
import measurement.MeasurementUtils;
import measurement.UploadServiceHelper;
import service.ServiceCallback;
import settings.TestSettings;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Runs one of several tasks selected by taskType: a socket upload, a precache event,
 * a view callback, a display-mode switch, a deferred deep link response or the
 * completion of a wakeful intent.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Set once by a constructor (0 to 3 in the constructors shown) and read by run to pick a
     * branch; any value outside 0 to 3 falls to the default branch.
     */
    public final int taskType;

    /**
     * What these slots and value hold depends on taskType; for the upload task primary is the
     * client, secondary the request path, tertiary the URL and value the body length in bytes.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public int value;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                // Stays null when dataMode is 1, in which case readChunk receives a null file and
                // the finally block has nothing to close.
                RandomAccessFile file = null;
                UploadClient client = (UploadClient) this.primary;
                Socket socket = client.socket;
                TestSettings settings = client.settings;
                List listeners = client.listeners;
                // A missing or closed socket ends the task without notifying any listener.
                if (socket == null || socket.isClosed()) {
                    return;
                }
                new Random();
                File tempFile = null;
                try {
                    byte[] buffer = new byte[0];
                    // The body length comes from value, which the upload constructor sets to zero;
                    // at zero only the header is sent, because both the loop count and the
                    // remainder are zero.
                    int size = this.value;
                    if (settings.dataMode != 1) {
                        // Upload data is read back from a temporary file
                        tempFile = File.createTempFile("speed-test-random", ".tmp");
                        file = new RandomAccessFile(tempFile.getAbsolutePath(), "rw");
                        // Truncating to zero and seeking to the start gives readChunk an empty
                        // file positioned at offset 0.
                        file.setLength(0);
                        file.seek(0L);
                    }
                    // Content-Length announces size, which must match the bytes written later:
                    // chunkCount full chunks plus the remainder.
                    String request = "POST " + (String) this.secondary + " HTTP/1.1\r\nHost: "
                            + ((URL) this.tertiary).getHost() + "\r\nAccept: */*\r\nContent-Length: " + size
                            + "\r\n\r\n";
                    // The counters are reset before any write, so each run reports from zero.
                    client.uploadedBytes = 0;
                    client.intervalBytes = 0;
                    int chunkSize = settings.chunkSize;
                    // Worked example: size 10000 with chunkSize 4096 gives chunkCount 2 and
                    // remainder 1808, so 4096 + 4096 + 1808 = 10000 bytes go out. chunkSize must
                    // be positive, because zero makes this division throw ArithmeticException,
                    // which neither catch block handles.
                    int chunkCount = size / chunkSize;
                    int remainder = size % chunkSize;
                    if (client.socket.getOutputStream() != null) {
                        // write signals failure with a nonzero return; turning that into
                        // SocketTimeoutException sends it to the timeout handler below.
                        if (UploadClient.write(client, request.getBytes()) != 0) {
                            throw new SocketTimeoutException();
                        }
                        // Timing starts only once the header has been written, so the header write
                        // is not counted in the start timestamp.
                        client.startTime = System.currentTimeMillis();
                        client.lastUpdateTime = System.currentTimeMillis();
                        client.reportedBytes = 0L;
                        for (int chunk = 0; chunk < chunkCount; chunk++) {
                            // The offset passed to readChunk is the running uploadedBytes, so each
                            // chunk picks up where the previous one ended.
                            if (UploadClient.write(client, TransferHelper.readChunk(settings.dataMode, buffer, file,
                                    client.uploadedBytes, chunkSize)) != 0) {
                                throw new SocketTimeoutException();
                            }
                            client.uploadedBytes += chunkSize;
                            client.intervalBytes += chunkSize;
                            // When suppressProgress is false, each report is built once and the
                            // same object is given to every listener in list order.
                            if (!client.suppressProgress) {
                                HandlerState report = client.buildReport(3);
                                for (int k = 0; k < listeners.size(); k++) {
                                    ((ProgressListener) listeners.get(k)).onProgress(report.progress, report);
                                }
                            }
                        }
                        // The last partial chunk is read even when remainder is zero, but the &&
                        // below writes it only when remainder is nonzero.
                        byte[] lastChunk = TransferHelper.readChunk(settings.dataMode, buffer, file,
                                client.uploadedBytes, remainder);
                        if (remainder != 0 && UploadClient.write(client, lastChunk) != 0) {
                            throw new SocketTimeoutException();
                        }
                        // Adding a zero remainder leaves the counters unchanged, so on success
                        // uploadedBytes ends equal to size.
                        client.uploadedBytes += remainder;
                        client.intervalBytes += remainder;
                        // The final report always passes HUNDRED, that is 100, as progress instead
                        // of report.progress, which marks completion whatever the computed value
                        // is.
                        if (!client.suppressProgress) {
                            HandlerState report = client.buildReport(3);
                            for (int k = 0; k < listeners.size(); k++) {
                                ((ProgressListener) listeners.get(k)).onProgress(
                                        NumberConstants.HUNDRED.floatValue(), report);
                            }
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // This catch must come before the IOException one, since
                    // SocketTimeoutException is its subclass; only this path also stops the
                    // client's timers.
                    client.suppressProgress = false;
                    client.failed = true;
                    client.stopTimers();
                    client.closeSocket();
                    TransferHelper.notifyFailure("Error occurred while writing to socket", listeners, false);
                } catch (IOException e) {
                    // Other I/O failures, including a failed temp file creation, mark the client
                    // failed and close its socket, then pass the exception message to the
                    // listeners through notifyError.
                    client.suppressProgress = false;
                    client.failed = true;
                    client.closeSocket();
                    TransferHelper.notifyError(settings, false, listeners, e.getMessage());
                } finally {
                    // The temp file is deleted only after its handle is closed; in data mode 1
                    // neither exists.
                    if (file != null) {
                        try {
                            file.close();
                            if (tempFile != null) {
                                tempFile.delete();
                            }
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            }
            case 1: {
                // Every map value is a String, so totalBytes is converted first (for example 2048
                // becomes "2048") before the map and primary go to Zd.i.
                HashMap map = new HashMap();
                map.put("event", "precacheComplete");
                map.put("src", (String) this.secondary);
                map.put("cachedSrc", (String) this.tertiary);
                map.put("totalBytes", Integer.toString(this.value));
                Zd.i((Zd) this.primary, map);
                return;
            }
            case 2: {
                // The stored value is shifted down by one before the call, so a constructor
                // argument of 3 reaches A as 2.
                int index = this.value - 1;
                ((Ge) this.secondary).A((View) this.tertiary, (Dc) this.primary, index);
                return;
            }
            case 3: {
                iv session = (iv) this.tertiary;
                int displayMode = this.value;
                PendingResult result = (PendingResult) this.primary;
                lv overlay = (lv) this.secondary;
                String callerPackage = overlay.b;
                try {
                    // When this field holds null, the branch returns without touching result.
                    IInterface service = (IInterface) overlay.a.K;
                    if (service == null) {
                        return;
                    }
                    // The bundle pairs session.a and session.b with the requested mode and the
                    // caller package read from overlay.b, then goes to x1 along with a kv built
                    // from overlay and result.
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionToken", session.a);
                    bundle.putInt("displayMode", displayMode);
                    bundle.putString("callerPackage", callerPackage);
                    bundle.putString("appId", session.b);
                    ((dv) service).x1(bundle, new kv(overlay, result));
                } catch (RemoteException e) {
                    // A RemoteException is logged with the mode and caller package as format
                    // arguments, filling %d and %s in that order.
                    Object[] args = {displayMode, callerPackage};
                    lv.c.c(e, "switchDisplayMode overlay display to %d from: %s", args);
                }
                return;
            }
            case 4: {
                MeasurementHost host = ((HostHolder) ((DeepLinkRequest) this.secondary).holder).host;
                FeatureFlags config = host.config;
                int status = this.value;
                Exception exception = (Exception) this.tertiary;
                Logger logger = host.logger;
                // Only HTTP 200, 204 and 304 with no exception count as success; for example,
                // status 500, or 200 with an exception, logs a warning and returns before the
                // fetched flag is set.
                if ((status != 200 && status != 204 && status != 304) || exception != null) {
                    MeasurementHost.requireLoggerInitialized(logger);
                    logger.warning.logArgs(Integer.valueOf(status), exception,
                            "Network Request for Deferred Deep Link failed. response, exception");
                    return;
                }
                MeasurementPrefs prefs = host.prefs;
                MeasurementHost.requireInitialized(prefs);
                // The fetched flag is set for every successful status, even when the body then
                // turns out empty or unparseable.
                prefs.deepLinkFetched.set(true);
                byte[] body = (byte[]) this.primary;
                if (body == null || body.length == 0) {
                    MeasurementHost.requireLoggerInitialized(logger);
                    logger.info.log("Deferred Deep Link response empty.");
                    return;
                }
                String response = new String(body);
                try {
                    JSONObject object = new JSONObject(response);
                    // Missing keys default to empty strings and timestamp defaults to 0.0, so a
                    // response without deeplink ends just below.
                    String deepLink = object.optString("deeplink", "");
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementHost.requireLoggerInitialized(logger);
                        logger.info.log("Deferred Deep Link is empty.");
                        return;
                    }
                    String gclid = object.optString("gclid", "");
                    String gbraid = object.optString("gbraid", "");
                    String gadSource = object.optString("gad_source", "");
                    double timestamp = object.optDouble("timestamp", 0.0);
                    Bundle bundle = new Bundle();
                    W3_2.a();
                    FlagCache flag = FeatureFlags.DEFERRED_DEEP_LINK_ATTRIBUTION;
                    // With this flag on, a validation failure also logs gbraid, and non-empty
                    // gbraid and gad_source are added to the event bundle; with it off, only gclid
                    // and the link are logged.
                    boolean withAttribution = config.isEnabled(null, flag);
                    MeasurementUtils utils = host.utils;
                    if (withAttribution) {
                        MeasurementHost.requireInitialized(utils);
                        if (!utils.isValidDeepLink(deepLink)) {
                            MeasurementHost.requireLoggerInitialized(logger);
                            logger.warning.logDetails(
                                    "Deferred Deep Link validation failed. gclid, gbraid, deep link",
                                    gclid, gbraid, deepLink);
                            return;
                        }
                        if (!TextUtils.isEmpty(gbraid)) {
                            bundle.putString("gbraid", gbraid);
                        }
                        if (!TextUtils.isEmpty(gadSource)) {
                            bundle.putString("gad_source", gadSource);
                        }
                    } else {
                        MeasurementHost.requireInitialized(utils);
                        if (!utils.isValidDeepLink(deepLink)) {
                            MeasurementHost.requireLoggerInitialized(logger);
                            logger.warning.logArgs(gclid, deepLink,
                                    "Deferred Deep Link validation failed. gclid, deep link");
                            return;
                        }
                    }
                    W3_2.a();
                    config.isEnabled(null, flag);
                    // gclid is stored even when empty, because only gbraid and gad_source are
                    // guarded by isEmpty.
                    bundle.putString("gclid", gclid);
                    bundle.putString("_cis", "ddp");
                    // The _cmp event is logged with origin auto before the link is recorded, so it
                    // is sent even when recordDeepLink later returns false.
                    host.events.logEvent("auto", "_cmp", bundle);
                    MeasurementHost.requireInitialized(utils);
                    // The broadcast goes out only when recordDeepLink, given the link and the
                    // response timestamp, returns true; the context comes from the host held as
                    // utils.owner.
                    if (!TextUtils.isEmpty(deepLink) && utils.recordDeepLink(deepLink, timestamp)) {
                        Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                        ((MeasurementHost) utils.owner).context.sendBroadcast(intent);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and the fetched flag set above stays true.
                    MeasurementHost.requireLoggerInitialized(logger);
                    logger.error.logArg(e, "Failed to parse the Deferred Deep Link response. exception");
                }
                return;
            }
            default: {
                ServiceCallback callback = (ServiceCallback) this.secondary;
                UploadServiceHelper helper = (UploadServiceHelper) callback.helper;
                int startId = this.value;
                // Logging and completing the wakeful intent happen only when stopForStartId
                // returns true for this start id; otherwise the branch does nothing.
                if (helper.stopForStartId(startId)) {
                    ((Logger) this.tertiary).verbose.logArg(startId,
                            "Local AppMeasurementService processed last upload request. StartId");
                    callback.logger().verbose.log("Completed wakeful intent.");
                    helper.completeWakefulIntent((Intent) this.primary);
                }
                return;
            }
        }
    }

    /**
     * value starts at zero here and later serves as both the Content-Length and the body size; it
     * is a public field, so it can be set before run to give a nonzero length.
     */
    public TaskRunnable(UploadClient client, String path, URL url) {
        this.taskType = 0;
        this.primary = client;
        this.value = 0;
        this.secondary = path;
        this.tertiary = url;
    }

    /**
     * totalBytes is kept as an int and turned into a string only when run builds the event map.
     */
    public TaskRunnable(Zd zd, String src, String cachedSrc, int totalBytes) {
        this.taskType = 1;
        this.secondary = src;
        this.tertiary = cachedSrc;
        this.value = totalBytes;
        this.primary = zd;
    }

    /**
     * index is stored as given, and run subtracts one before using it.
     */
    public TaskRunnable(Ge ge, View view, Dc dc, int index) {
        this.taskType = 2;
        this.secondary = ge;
        this.tertiary = view;
        this.primary = dc;
        this.value = index;
    }

    /**
     * result is passed on only when the service field is non-null; displayMode goes into both the
     * bundle and the error log.
     */
    public TaskRunnable(lv overlay, iv session, int displayMode, PendingResult result) {
        this.taskType = 3;
        this.secondary = overlay;
        this.tertiary = session;
        this.value = displayMode;
        this.primary = result;
    }
}
