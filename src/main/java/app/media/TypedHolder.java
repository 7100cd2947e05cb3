/*
 * Holds one object in delegate and an int kind that picks which role the holder plays; each method
 * casts delegate to the type its role needs, so a method called on a holder of another kind fails
 * with ClassCastException. The constructors build the delegate: a cached thread pool, a request
 * header map, private preferences, memory and disk caches, a parser factory, a JSON options object
 * and more. The RTSP methods pass load callbacks, track timings and errors into an RtspPeriod or
 * RtspSource and update their retry, seek and error fields. Other methods wrap a MediaCodec, copy
 * streams to files through a pooled buffer, and apply window insets to a coordinator layout.
 */
package app.media;

import adcallback.LoadCallback;

import app.service.AdsInitializer;
import app.task.AdTaskResult;
import app.task.TaskRunnable;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.StatFs;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import builders.MultimapBuilder;

import client.ContextClient;

import collect.BackingMap;
import collect.EntryChecks;
import collect.FrozenList;
import collect.ReadOnlyList;

import com.google.android.gms.internal.ads.C7_2;
import com.google.android.gms.internal.ads.Fx;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.dD;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.wb;
import com.google.android.gms.internal.ads.x4_2;
import com.google.android.material.datepicker.f_2;

import compat.ContextSupport;

import datasource.SourceInputStream;

import encode.DataEncoder;
import encode.EncodeOptions;

import errors.PlaybackFailure;

import executors.AdExecutors;

import extractor.ExtractorSink;

import flags.FlagRegistry;

import format.MimeTypeChecks;
import format.ParseFailure;
import format.TrackFormat;

import http.ClientBuilder;
import httpclient.DiskCache;
import http.HttpClient;
import httpclient.NetRoute;

import image.BitmapDecoder;
import image.DecoderFactory;

import imaging.Log2;
import imaging.MemoryCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import layout.ChildLayoutParams;
import layout.InsetsCoordinatorLayout;

import manifest.ManifestParser;
import manifest.StreamManifest;

import mediacodec.BufferEnqueuer;

import modelloading.BoundedCache;
import modelloading.BytesLoader;
import modelloading.DataConverter;
import modelloading.DataLoader;
import modelloading.LoaderFactory;
import modelloading.LoaderRegistry;

import network.UrlLoader;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import parsing.StreamParser;

import pool.BufferPool;

import rtsp.DataLoadable;
import rtsp.LoadInfo;
import rtsp.LoaderWrapper;
import rtsp.MediaTrack;
import rtsp.MessageHeaders;
import rtsp.PeriodTask;
import rtsp.RtspPeriod;
import rtsp.RtspSource;
import rtsp.SegmentLoadable;
import rtsp.SegmentSource;
import rtsp.SessionTiming;
import rtsp.TrackTiming;
import rtsp.UdpUnsupportedException;

import threads.PoolThreadFactory;

import upstream.LoadTask;
import upstream.LoaderCallback;
import upstream.ReleaseListener;
import upstream.RetryDecision;
import upstream.TaskLoader;

import util.Checks;
import util.TimeScaler;

import view.InsetsImpl;
import view.InsetsListener;
import view.ViewSupport;
import view.WindowInsetsWrapper;

/*
 * Shared holder whose role is chosen by {@code kind}; each method casts
 * {@code delegate} to the type that its role works with.
 */
public final class TypedHolder implements Fx, DecoderFactory, BufferEnqueuer, InsetsListener, LoaderFactory, DataEncoder, LoaderCallback, StreamParser, ReleaseListener, ExtractorSink {
    /**
     * Picks the role; the constructors and createExtractor, onLoadError, onLoadCanceled and
     * onLoadCompleted all branch on it.
     */
    public int kind;
    /**
     * Its type depends on kind and on which constructor ran; the two-argument constructor stores
     * any object without checking it.
     */
    public Object delegate;

    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     */
    public static volatile TypedHolder instance;

    // Cached thread pool whose threads come from the given factory.
    public TypedHolder(PoolThreadFactory threadFactory) {
        // Kind 8 has zero core threads and no upper bound: a SynchronousQueue holds no tasks, so
        // each submit goes to an idle thread or starts a new one, and idle threads end after 60
        // seconds.
        kind = 8;
        delegate = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
            new SynchronousQueue(),
            threadFactory);
    }

    // Starts a header set with the standard request headers.
    public TypedHolder(String userAgent, int cSeq, String sessionId) {
        // Kind 15 makes delegate a MultimapBuilder, which addHeader needs before the headers below
        // go in.
        this(15);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(cSeq));
        // CSeq is always set as a decimal string; Session is added only when a session id is
        // given.
        if (sessionId != null) {
            addHeader("Session", sessionId);
        }
    }

    public TypedHolder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public TypedHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 25: {
                // Mode 0 opens the preferences as private to this app.
                SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                delegate = preferences;
                File noBackupDir = ContextSupport.getNoBackupFilesDir(context);
                File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // The marker sits in the no-backup directory, so after a restore it is missing
                // while the restored preferences may still be there; the check runs only when
                // createNewFile reports that it made the file.
                if (!marker.exists()) {
                    try {
                        if (marker.createNewFile()) {
                            boolean empty;
                            synchronized (this) {
                                // Read under this object's lock, the same lock that clearAll takes
                                // as a synchronized method.
                                empty = preferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                // commit clears every key at once, so restored state is gone
                                // before the preferences are used.
                                clearAll();
                            }
                        }
                    } catch (IOException e) {
                        // Level 3 is Log.DEBUG; the failure is logged only when debug logging is
                        // on, and the preferences stay as they are.
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                        }
                    }
                }
                break;
            }
            case 28: {
                StringBuilder keyBuilder = Log2.keyBuilder;
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // Flag 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP. The cache gets one seventh of
                // the memory class in bytes: a class of 256 MB gives 268435456 / 7 = 38347922.
                int maxSize = (int) (((context.getApplicationInfo().flags & 0x100000) != 0
                        ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass()) * 1048576L / 7L);
                delegate = new MemoryCache(maxSize);
                break;
            }
            case 29: {
                StringBuilder keyBuilder = Log2.keyBuilder;
                // Kind 29 keeps its disk cache in a subdirectory of the app cache dir and creates
                // that directory if it is missing.
                File cacheDir = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // Default of 5 MiB, kept when StatFs throws.
                long size = 5242880L;
                try {
                    StatFs statFs = new StatFs(cacheDir.getAbsolutePath());
                    // Two percent of the volume's total size.
                    size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
                } catch (IllegalArgumentException e) {
                    // Keeps the default size when the directory cannot be queried.
                }
                // Clamped to between 5 MiB and 50 MiB. A 64 GiB volume gives about 1.37 GB, which
                // is cut to 52428800; a 100 MiB volume gives 2 MiB, which is raised to 5242880.
                long maxSize = Math.max(Math.min(size, 52428800L), 5242880L);
                ClientBuilder builder = new ClientBuilder();
                builder.cache = new DiskCache(cacheDir, maxSize);
                HttpClient httpClient = new HttpClient(builder);
                delegate = httpClient;
                break;
            }
            default: {
                // Any kind other than 25, 28 and 29 gets a ContextClient built on the context.
                ContextClient contextClient = new ContextClient(context, 2);
                delegate = contextClient;
                break;
            }
        }
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        // The default branch is written first but runs only when no case matches, so kinds without
        // a case, such as 8 or 19, get an empty HashSet.
        switch (kind) {
            default:
                delegate = new HashSet<>();
                break;
            case 22:
                // Kind 22 leaves delegate null.
                break;
            case 23:
                try {
                    // Kind 23 keeps a factory, which parseXml asks for a new parser on each call.
                    delegate = XmlPullParserFactory.newInstance();
                } catch (XmlPullParserException e) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
                }
                break;
            case 27:
                delegate = new AdsInitializer(15);
                break;
            case 15:
                delegate = new MultimapBuilder(8);
                break;
            case 11:
                delegate = new BoundedCache(0, 500L);
                break;
            case 26:
                JSONObject playerVars = new JSONObject();
                // delegate must be set before putJsonInt runs, because that method writes into
                // delegate.
                delegate = playerVars;
                putJsonInt(0, "autoplay");
                putJsonInt(0, "mute");
                putJsonInt(0, "controls");
                putJsonInt(1, "enablejsapi");
                putJsonInt(0, "fs");
                try {
                    // Set on its own line because it is the only string value; a JSONException
                    // becomes an unchecked exception, as in putJsonInt.
                    playerVars.put("origin", "https://www.youtube.com");
                } catch (JSONException e) {
                    throw new RuntimeException("Illegal JSON value origin: https://www.youtube.com");
                }
                putJsonInt(0, "rel");
                putJsonInt(0, "showinfo");
                putJsonInt(3, "iv_load_policy");
                putJsonInt(1, "modestbranding");
                putJsonInt(0, "cc_load_policy");
                break;
            case 10:
                delegate = new DataConverter(7);
                break;
            case 13:
                delegate = new LinkedHashSet();
                break;
            case 14:
                // Kind 14 nests a holder of kind 11, which gives createExtractor's default branch
                // the TypedHolder delegate it casts to.
                delegate = new TypedHolder(11);
                break;
            case 3:
                delegate = new BitmapDecoder(0);
                break;
        }
    }

    /**
     * Static, so it needs no holder instance. When both flags read true, the load runs on the
     * background executor through a TaskRunnable of kind 3 and the method returns. Otherwise a wb
     * built from the context and the request's parcel gets the callback directly.
     */
    public static void loadAd(Context context, adrequest.AdRequest adRequest, LoadCallback adLoadCallback) {
            d7_2.a(context);
            if (((Boolean) C7_2.j.t()).booleanValue()) {
                if (((Boolean) FlagRegistry.instance.store.read(d7_2.ia)).booleanValue()) {
                    AdExecutors.background.execute(new TaskRunnable(context, adRequest, adLoadCallback, 3));
                    return;
                }
            }
            new wb(context, adRequest.parcel).f(adLoadCallback);
    }

    /**
     * Each track is wrapped with its list index, added to loaderWrappers and started at once, so
     * loads begin in list order. Only after every wrapper has started is the session timing
     * reported to the period's listener.
     */
    public void addSources(SessionTiming mediaPeriodId, FrozenList mediaSources) {
        RtspPeriod period = (RtspPeriod) delegate;
        for (int i = 0; i < mediaSources.size(); i++) {
            MediaTrack track = (MediaTrack) mediaSources.get(i);
            LoaderWrapper wrapper = new LoaderWrapper(period, track, i, period.channelFactory);
            period.loaderWrappers.add(wrapper);
            wrapper.startLoading();
        }
        RtspPeriod.getListener(period).applyDuration(mediaPeriodId);
    }

    public void applyDuration(SessionTiming mediaPeriodId) {
        long stopTimeMs = mediaPeriodId.stopTimeMs;
        RtspSource source = (RtspSource) delegate;
        long startTimeMs = mediaPeriodId.startTimeMs;
        source.durationUs = TimeScaler.msToUs(stopTimeMs - startTimeMs);
        // -9223372036854775807 is Long.MIN_VALUE + 1. A stop time equal to it marks the source
        // live and not seekable, and any other stop time marks it seekable and not live, so the
        // two flags are always opposite.
        source.seekable = stopTimeMs != -9223372036854775807L;
        source.live = stopTimeMs == -9223372036854775807L;
        source.placeholder = false;
        source.refreshSourceInfo();
    }

    /**
     * The first argument to f_2.d is 4 for jpeg, webp, bmp and png, and for heif on SDK 26 or
     * later. It is 1 for any other image type, including heif below 26, and 0 for a null or
     * non-image type.
     */
    public int getImageSupportFlags(TrackFormat format) {

        String mimeType = format.sampleMimeType;
        if (mimeType != null && MimeTypeChecks.isImage(mimeType)) {
            switch (format.sampleMimeType) {
                case "image/heif":
                    if (TimeScaler.SDK_INT >= 26) {
                        return f_2.d(4, 0, 0, 0);
                    }
                    break;
                case "image/jpeg":
                case "image/webp":
                case "image/bmp":
                case "image/png":
                    return f_2.d(4, 0, 0, 0);
                default:
                    break;
            }
            return f_2.d(1, 0, 0, 0);
        }
        return f_2.d(0, 0, 0, 0);
    }

    @Override
    public DataLoader createExtractor(LoaderRegistry factories) {
        // Kind 10 reads bytes through its DataConverter; every other kind needs delegate to be a
        // TypedHolder, as kind 14 builds it.
        switch (kind) {
            case 10:
                return new BytesLoader((DataConverter) delegate, 1);
            default:
            return new UrlLoader((TypedHolder) (delegate));
        }
    }

    @Override
    public RetryDecision onLoadError(LoadTask chunk, long elapsedRealtimeMs, long loadDurationMs, IOException error,
            int errorCount) {
        switch (kind) {
            case 16:
                DataLoadable loadable = (DataLoadable) chunk;
                RtspPeriod period = (RtspPeriod) delegate;
                // Before preparation the error is only stored as preparationError, and there is no
                // retry.
                if (!period.prepared) {
                    period.preparationError = error;
                } else if (error.getCause() instanceof BindException) {
                    // The post-increment checks the old count, so counts 0, 1 and 2 retry and the
                    // fourth bind failure gives up: at most three retries.
                    if (period.portBindingRetryCount++ < 3) {
                        return TaskLoader.RETRY;
                    }
                } else {
                    period.playbackException = new PlaybackFailure(loadable.track.uri.toString(), error);
                }
                return TaskLoader.DONT_RETRY;
            default:
                // Other kinds never retry.
                SegmentLoadable segment = (SegmentLoadable) chunk;
                SegmentSource source = (SegmentSource) delegate;

                if (!source.released) {
                    source.listener.getClass();
                }
                return TaskLoader.DONT_RETRY;
        }
    }

    @Override
    public void onLoadCanceled(LoadTask chunk, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        // Only the casts run, so a chunk of the wrong type throws ClassCastException; nothing else
        // happens on cancel.
        switch (kind) {
            default:
                SegmentLoadable segment = (SegmentLoadable) chunk;
                break;
            case 16:
                DataLoadable loadable = (DataLoadable) chunk;
                break;
        }
    }

    @Override
    public void onLoadCompleted(LoadTask chunk, long elapsedRealtimeMs, long loadDurationMs) {
        switch (kind) {
            default:
                SegmentLoadable segment = (SegmentLoadable) chunk;
                break;
            case 16:
                DataLoadable loadable = (DataLoadable) chunk;
                RtspPeriod period = (RtspPeriod) delegate;
                // A nonzero buffered position means data arrived: only the first wrapper that owns
                // this loadable is cancelled, and the client state is set to 1. With no data and
                // not yet on TCP, the period retries over RTP/TCP; if it is already on TCP,
                // nothing more happens.
                if (period.getBufferedPositionUs() != 0L) {
                    for (int i = 0; i < period.loaderWrappers.size(); i++) {
                        LoaderWrapper wrapper = (LoaderWrapper) period.loaderWrappers.get(i);
                        if (wrapper.loadInfo.loadable == loadable) {
                            wrapper.cancelLoad();
                            break;
                        }
                    }
                    period.rtspClient.state = 1;
                } else if (!period.isUsingRtpTcp) {
                    RtspPeriod.retryWithRtpTcp(period);
                }
                break;
        }
    }

    @Override
    public void awaitQueueing() {
    }

    @Override
    public Object parseXml(Uri uri, SourceInputStream inputStream) throws IOException {
        try {
            // Each call gets a fresh parser from the kind-23 factory; a null encoding lets the
            // parser detect the encoding from the stream.
            XmlPullParser newPullParser = ((XmlPullParserFactory) delegate).newPullParser();
            newPullParser.setInput(inputStream, null);
            return (StreamManifest) new ManifestParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            // Malformed XML becomes a ParseFailure with no message; IOExceptions from reading pass
            // through unchanged.
            throw ParseFailure.forMalformedManifest(null, e);
        }
    }

    @Override
    public void postUpdate() {
        RtspPeriod period = (RtspPeriod) delegate;
        // Posted to the period's handler, so the update runs later on that handler's thread rather
        // than inside the caller.
        period.handler.post(new PeriodTask(period, 1));
    }

    @Override
    public void i(Object obj) {
        // Locks on the fj delegate itself, so this method and y share one lock.
        synchronized (((fj) delegate)) {
            ((fj) delegate).l0(new x4_2((AdTaskResult) obj, 28));
        }
    }

    /**
     * Value comes before key. put replaces any existing value under the key, and a JSONException
     * becomes an unchecked exception that names both.
     */
    public final void putJsonInt(int v, String k) {
        try {
            ((JSONObject) delegate).put(k, v);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + k + ": " + v);
        }
    }

    @Override
    public void queueInputBuffer2(int index, int offset, long presentationTimeUs, int flags) {
        ((MediaCodec)delegate).queueInputBuffer(index, 0, offset, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInput(int index, dD info, long presentationTimeUs, int flags) {
        ((MediaCodec) delegate).queueSecureInputBuffer(index, 0, info.i, presentationTimeUs, flags);
    }

    @Override
    public void y(Throwable th) {
        // The message is read before taking the lock; a throwable with no message passes null into
        // cy.
        String message = th.getMessage();
        synchronized (((fj) delegate)) {
            ((fj) delegate).l0(new cy(message, 8));
        }
    }

    // Adds a header under its standard name.
    public void addHeader(String name, String value) {
        // Name and value are trimmed and the name is normalized before storage, so the same header
        // sent with different spacing lands under one key.
        String headerName = MessageHeaders.toStandardName(name.trim());
        String headerValue = value.trim();
        MultimapBuilder builder = (MultimapBuilder) delegate;
        EntryChecks.checkEntryNotNull(headerName, headerValue);
        BackingMap map = (BackingMap) builder.map;
        Collection values = (Collection) map.get(headerName);
        // A repeated name appends to the same list in arrival order, so duplicates are kept, not
        // replaced.
        if (values == null) {
            values = new ArrayList<>();
            map.put(headerName, values);
        }
        values.add(headerValue);
    }

    // Adds every "Name: value" line as a header; lines without a colon are skipped.
    public void addHeaderLines(List lines) {
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.get(i);
            // Splits at the first colon only and drops at most one whitespace after it.
            // "Content-Length:  12" gives " 12", which addHeader trims to "12"; later colons, as
            // in "Range: npt=0:00", stay in the value.
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    public final MessageHeaders newCallbackFactory() {
        // Wraps this kind-15 header holder in a MessageHeaders.
        return new MessageHeaders(this);
    }

    /**
     * Synchronized on the holder; removing a route that is not in the kind-13 set does nothing.
     */
    public synchronized void markConnected(NetRoute route) {
        ((LinkedHashSet) delegate).remove(route);
    }

    public synchronized void clearAll() {
        ((SharedPreferences) delegate).edit().clear().commit();
    }

    public Set getEntries() {
        // Returns a read-only view, not a copy: later changes to the set show through it, and the
        // lock covers only making the view, not reading it.
        synchronized ((HashSet) delegate) {
            return Collections.unmodifiableSet((HashSet) delegate);
        }
    }

    @Override
    public boolean writeStreamToFile(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        BufferPool pool = (BufferPool) delegate;
        // Borrows a 64 KiB buffer from the pool; the finally block returns it on every path,
        // success or failure.
        byte[] buffer = (byte[]) pool.get(65536, byte[].class);
        boolean written = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                // read with a non-empty buffer returns at least one byte or -1, so the loop ends
                // only at end of stream or on an exception.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            // Marked written only after close succeeds, so a failure while flushing on close
            // reports false.
            written = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes again to cover the exception path; a second close of a FileOutputStream has
            // no effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Closing is best effort.
                }
            }
            pool.put(buffer);
        }
        return written;
    }

    @Override
    public void setParameters2(Bundle bundle) {
        ((MediaCodec) delegate).setParameters(bundle);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void start() {
    }

    public final void setPlaybackException(PlaybackFailure error) {
        // A UDP-unsupported error switches the period to RTP/TCP if it is not on TCP yet. Any
        // other error, or that same error once already on TCP, is stored as the playback
        // exception.
        boolean udpUnsupported = error instanceof UdpUnsupportedException;
        RtspPeriod period = (RtspPeriod) this.delegate;
        if (udpUnsupported && !period.isUsingRtpTcp) {
            RtspPeriod.retryWithRtpTcp(period);
        } else {
            period.playbackException = error;
        }
    }

    public final void setIoError(String message, IOException iOException) {
        // The cause is kept when one is given; either way the new exception replaces
        // preparationError.
        IOException error = iOException == null ? new IOException(message) : new IOException(message, iOException);
        ((RtspPeriod) this.delegate).preparationError = error;
    }

    public final void resetPlayback() {
        RtspSource source = (RtspSource) this.delegate;
        // Only seekable is cleared; duration and the live flag set by applyDuration stay as they
        // are.
        source.seekable = false;
        source.refreshSourceInfo();
    }

    public TypedHolder(FrozenList builder) {
        this.kind = 19;
        this.delegate = ReadOnlyList.copyOf(builder);
    }

    // Applies the timing reported for each track to its loadable and settles pending seeks.
    public final void updateTrackUris(long startPositionUs, ReadOnlyList trackTimings) {
        // Paths of the tracks the server reported timing for; a reported URI without a path fails
        // checkNotNull.
        ArrayList trackPaths = new ArrayList<>(trackTimings.size());
        for (int i = 0; i < trackTimings.size(); i++) {
            String path = ((TrackTiming) trackTimings.get(i)).uri.getPath();
            Checks.checkNotNull(path);
            trackPaths.add(path);
        }
        RtspPeriod period = (RtspPeriod) this.delegate;
        for (int i = 0; i < RtspPeriod.getSelectedLoadInfos(period).size(); i++) {
            LoadInfo loadInfo = (LoadInfo) RtspPeriod.getSelectedLoadInfos(period).get(i);
            // A selected track missing from the report makes the listener reset playback. Any
            // pending seek is also abandoned: seekAborted is set and the pending, requested and
            // TCP-retry seek positions are all cleared.
            if (!trackPaths.contains(loadInfo.getTrackUri().getPath())) {
                RtspPeriod.getListener(period).resetPlayback();
                if (RtspPeriod.isSeekPending(period)) {
                    period.seekAborted = true;
                    RtspPeriod.clearPendingSeek(period);
                    RtspPeriod.clearRequestedSeek(period);
                    RtspPeriod.clearTcpRetrySeek(period);
                }
            }
        }
        for (int i = 0; i < trackTimings.size(); i++) {
            TrackTiming timing = (TrackTiming) trackTimings.get(i);
            Uri uri = timing.uri;
            DataLoadable loadable = null;
            // Takes the first wrapper that is not cancelled and whose full track URI equals the
            // reported one; the check above compares paths only.
            for (int index = 0; index < period.loaderWrappers.size(); index++) {
                LoaderWrapper wrapper = (LoaderWrapper) period.loaderWrappers.get(index);
                if (!wrapper.canceled) {
                    LoadInfo loadInfo = wrapper.loadInfo;
                    if (loadInfo.getTrackUri().equals(uri)) {
                        loadable = loadInfo.loadable;
                        break;
                    }
                }
            }

            if (loadable != null) {
                long rtpTimestamp = timing.rtpTimestamp;
                loadable.setTimestamp(rtpTimestamp);
                loadable.setSequenceNumber(timing.sequenceNumber);
                // Seeks only when the pending seek still matches the latest requested position; if
                // a newer seek was requested meanwhile, this stale one is skipped.
                if (RtspPeriod.isSeekPending(period)
                        && RtspPeriod.getPendingSeekPositionUs(period) == RtspPeriod.getRequestedSeekPositionUs(period)) {
                    loadable.seekToUs(startPositionUs, rtpTimestamp);
                }
            }
        }

        // When pending and requested positions match, both are cleared; when they differ, the
        // period seeks again to the newer requested position. With no pending seek, a seek saved
        // for the TCP retry is replayed once TCP is in use and then cleared.
        if (RtspPeriod.isSeekPending(period)) {
            long pendingSeekPositionUs = RtspPeriod.getPendingSeekPositionUs(period);
            long requestedSeekPositionUs = RtspPeriod.getRequestedSeekPositionUs(period);
            RtspPeriod.clearPendingSeek(period);
            if (pendingSeekPositionUs == requestedSeekPositionUs) {
                RtspPeriod.clearRequestedSeek(period);
            } else {
                period.seekToUs(RtspPeriod.getRequestedSeekPositionUs(period));
            }
        } else if (RtspPeriod.getTcpRetrySeekPositionUs(period) != -9223372036854775807L && period.isUsingRtpTcp) {
            period.seekToUs(RtspPeriod.getTcpRetrySeekPositionUs(period));
            RtspPeriod.clearTcpRetrySeek(period);
        }
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        InsetsCoordinatorLayout coordinatorLayout = (InsetsCoordinatorLayout) this.delegate;
        // Work runs only when the insets differ from the stored ones, so a repeat of equal insets
        // does not relayout.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            // A positive top inset turns on the status bar background; the layout skips drawing
            // only when it has neither that background nor a view background.
            coordinatorLayout.mDrawStatusBarBackground = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.mDrawStatusBarBackground && coordinatorLayout.getBackground() == null);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewSupport.viewRegistry;
                    if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested after the new insets are stored; the same insets object is
            // returned unconsumed.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }
}
