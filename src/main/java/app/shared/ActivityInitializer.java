/*
 * Serves as a shared adapter object: each constructor fixes kind and fills value, and whichever
 * interface method a caller invokes casts value to the type that role needs. The roles shown
 * include holding the AES key used for text encryption (kind 11), wiring config providers into a
 * ValueBundle, creating a StoreLoader or DataHub, standing in as a one-segment index, relaying
 * audio renderer events through a dispatcher's Handler, counting down HLS wrapper preparation,
 * writing a request body as JSON, and relaying overlay and media session callbacks. Each method
 * must be paired with the value it expects, since a mismatched cast throws ClassCastException.
 */
package app.shared;

import adoverlay.OverlayHost;
import adoverlay.OverlayReporter;

import adsclient.AdsConfigHub;

import analytics.AnalyticsBridge;

import android.content.Context;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.util.SparseArray;
import android.widget.ProgressBar;
import android.view.View;

import audio.CodecAudioRenderer;
import audio.ErrorTask;
import audio.PositionTask;
import audio.TrackConfig;
import audio.TrackTask;

import builders.ComponentBuilder;

import caching.CachedProvider;

import checks.ParameterChecks;

import com.google.android.gms.internal.ads.Ie;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.r3_2;
import com.google.android.gms.internal.ads.s3_2;
import com.google.android.gms.internal.ads.te;

import config.ConfigProvider;
import config.ConfigSource;

import crypto.CipherDefaults;
import crypto.KeyStoreAccess;
import crypto.Platform;
import crypto.TextCipher;

import dash.SegmentIndex;

import data.DataHub;
import data.RecordRepository;
import data.RecordTracker;
import data.StoreLoader;

import diagnostics.DebugLog;

import dispatch.EventTask;

import emitting.Emitter;

import events.EventDispatcher;
import events.ItemsUtil;

import eventsapi.ListenerRegistry;

import factories.CombinedFactory;

import futures.ResultCallback;

import hls.BoundedStore;
import hls.PlaylistPeriod;
import hls.StreamWrapper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import jsonlog.Digests;
import jsonlog.JsonLog;
import jsonlog.JsonWritable;

import loading.LoadCallback;


import manifest.SegmentLocation;

import media.TrackGroupInfo;

import mediautil.AppLog;
import util.TimeScaler;

import persistence.LocalDatabase;

import player.CapabilitiesListener;
import player.RendererBase;
import player.WakeupListener;

import pool.ConnectionPoolCore;

import providers.ValueProvider;

import reactive.SubscriptionSource;

import reporting.ErrorReporter;

import reports.FlagTask;

import tasks.TaskScheduler;

import selection.TrackSelectorCore;

import session.ItemsWithStart;
import session.SessionCore;

import source.LoadableComponent;
import source.LoadingCallback;
import source.TrackGroupList;

import stores.StoreProvider;

import support.ValueBundle;

import wiring.ModuleState;

// One class serving many roles; "kind" selects which object "value" holds and how it is used.
public final class ActivityInitializer implements
        LoadCallback, Ie, ComponentBuilder, r3_2, JsonWritable, SubscriptionSource, SegmentIndex,
        LoadingCallback, ResultCallback, ValueProvider {
    /**
     * Read by get, the audio relay methods and the int constructor; every other method ignores it
     * and casts value directly.
     */
    public final int kind;
    /**
     * Not final because the key constructor assigns it last and subscribe fills it after
     * construction with the emitter.
     */
    public Object value;

    // Loads the AES key "onlinenstencrypt" from the key store, creating it when it is missing
    public ActivityInitializer(Context context) {
        this.kind = 11;

        KeyStoreAccess backupEncryptor = new KeyStoreAccess(context);
        // Starts false, so a store error reported below falls through to generating a new key.
        boolean keyPairExists = false;
        try {
            // Below API 18 only the file-based store is checked, from 23 only the Android key
            // store, and in between the Android store is tried first with the file store as
            // fallback.
            if (Platform.sdkLevel < 18) {
                KeyStore keyStore = backupEncryptor.fileKeyStore();
                keyPairExists = keyStore != null && keyStore.isKeyEntry("onlinenstencrypt");
            } else if (Platform.sdkLevel >= 23) {
                KeyStore keyStore = backupEncryptor.androidKeyStore();
                keyPairExists = keyStore != null && keyStore.isKeyEntry("onlinenstencrypt");
            } else {
                KeyStore keyStore = backupEncryptor.androidKeyStore();
                if (keyStore != null && keyStore.isKeyEntry("onlinenstencrypt")) keyPairExists = true;
                if (!keyPairExists) {
                    keyStore = backupEncryptor.fileKeyStore();
                    keyPairExists = keyStore != null && keyStore.isKeyEntry("onlinenstencrypt");
                }
            }
        } catch (KeyStoreException | CertificateException | IOException | NoSuchAlgorithmException e) {
            ErrorReporter.report(e);
        }

        SecretKey key = null;
        // Below API 23 a software AES-256 key is generated and saved in the file store with a null
        // entry password; from 23 the Android key store generates and keeps it, limited to CBC
        // mode with PKCS7 padding for encrypt and decrypt.
        if (!keyPairExists) {
            if (Platform.sdkLevel < 23) {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
                    keyGenerator.init(256);
                    SecretKey generatedKey = keyGenerator.generateKey();
                    KeyStore.Entry entry = new KeyStore.SecretKeyEntry(generatedKey);
                    KeyStore keyStore = backupEncryptor.fileKeyStore();
                    keyStore.setEntry("onlinenstencrypt", entry, new KeyStore.PasswordProtection(null));
                    // Persists the whole store to its backing file under the accessor's store
                    // password; without this the new entry would exist only in memory, and a later
                    // run would not find it.
                    keyStore.store(new FileOutputStream(backupEncryptor.storeFile), backupEncryptor.password);
                    key = generatedKey;
                } catch (NoSuchAlgorithmException | CertificateException | KeyStoreException | IOException e) {
                    ErrorReporter.report(e);
                }
            } else {
                try {
                    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                    keyGenerator.init(new KeyGenParameterSpec.Builder("onlinenstencrypt",
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setKeySize(256)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                            .build());
                    key = keyGenerator.generateKey();
                } catch (NoSuchAlgorithmException | NoSuchProviderException |
                         InvalidAlgorithmParameterException e) {
                    ErrorReporter.report(e);
                }
            }
        } else {
            // An existing key is read back from the same kind of store that creates it at this API
            // level, with a null entry password.
            if (Platform.sdkLevel < 23) {
                try {
                    KeyStore keyStore = backupEncryptor.fileKeyStore();
                    key = (SecretKey) keyStore.getKey("onlinenstencrypt", null);
                } catch (KeyStoreException | CertificateException | IOException |
                         NoSuchAlgorithmException | UnrecoverableEntryException e) {
                    ErrorReporter.report(e);
                }
            } else {
                try {
                    KeyStore keyStore = backupEncryptor.androidKeyStore();
                    key = (SecretKey) keyStore.getKey("onlinenstencrypt", null);
                } catch (KeyStoreException | CertificateException | IOException |
                         NoSuchAlgorithmException | UnrecoverableEntryException e) {
                    ErrorReporter.report(e);
                }
            }
        }
        // Stays null when every step failed, because errors are only reported; encrypt and
        // encryptSafe then receive a null key.
        this.value = key;
    }

    private void resetIdle() {}
    private void prepareIdle() {}
    private void initState() {}

    /**
     * General constructor: the caller chooses what value holds for the given kind, for example a
     * ProgressBar, a SessionCore, a byte array or a ConfigSource.
     */
    public ActivityInitializer(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    /**
     * Builds seven providers over the one ConfigSource held in value. Slots first and second are
     * cached ConfigProviders for modes 0 and 2, third is an uncached mode-1 ConfigProvider, and
     * the last four are cached CombinedFactory instances that differ only by mode 4, 5, 2 and 3.
     */
    @Override
    public ValueBundle createFactory() {
        ConfigSource source = (ConfigSource) this.value;
        // Fails fast with an IllegalStateException naming ConfigSource when the instance was built
        // with a null value.
        if (source == null) {
            throw new IllegalStateException(ConfigSource.class.getCanonicalName() + " must be set");
        }

        ValueBundle factory = new ValueBundle();
        factory.first = CachedProvider.wrap(new ConfigProvider(source, 0));
        ValueProvider provider = CachedProvider.wrap(new ConfigProvider(source, 2));
        factory.second = provider;
        ConfigProvider provider2 = new ConfigProvider(source, 1);
        factory.third = provider2;
        // All four combined factories receive the same three provider objects, so the cached ones
        // are reused rather than rebuilt.
        ValueProvider provider3 = CachedProvider.wrap(new CombinedFactory((ValueProvider) factory.first, provider, provider2, 4));
        factory.fourth = provider3;
        ValueProvider provider4 = CachedProvider.wrap(new CombinedFactory((ValueProvider) factory.first, (ValueProvider) factory.second, (ConfigProvider) factory.third, 5));
        factory.fifth = provider4;
        ValueProvider provider5 = CachedProvider.wrap(new CombinedFactory((ValueProvider) factory.first, (ValueProvider) factory.second, (ConfigProvider) factory.third, 2));
        factory.sixth = provider5;
        ValueProvider provider6 = CachedProvider.wrap(new CombinedFactory((ValueProvider) factory.first, (ValueProvider) factory.second, (ConfigProvider) factory.third, 3));
        factory.seventh = provider6;
        return factory;
    }

    /**
     * Kind 27 expects a ModuleState and builds a StoreLoader from its local store and config
     * source. Any other kind expects a ValueBundle whose slots are passed to DataHub out of order:
     * first through fourth as stores, fifth as repository, sixth as tracker and seventh as
     * settings. Each call returns a new object.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 27:
                ModuleState state = (ModuleState) this.value;
                LocalDatabase database = (LocalDatabase) state.localStore;
                ConfigSource configSource = (ConfigSource) state.configSource;
                return new StoreLoader(database, configSource);
            default:
                Object hub = DataHub.shared;
                ValueBundle bundle = (ValueBundle) this.value;
                StoreProvider first = (StoreProvider) bundle.first;
                RecordRepository repository = (RecordRepository) bundle.fifth;
                RecordTracker tracker = (RecordTracker) bundle.sixth;
                StoreProvider second = (StoreProvider) bundle.second;
                StoreProvider third = (StoreProvider) bundle.third;
                StoreProvider fourth = (StoreProvider) bundle.fourth;
                ConfigSource settings = (ConfigSource) bundle.seventh;
                return new DataHub(first, second, third, fourth, repository, tracker, settings);
        }
    }

    /**
     * The SegmentIndex methods describe a single segment that is always present: first index 0, a
     * count of 1, start time 0, and a duration equal to whatever duration the caller passes in.
     */
    @Override
    public long firstIndex() {
        return 0;
    }

    @Override
    public long nextAvailableTime(long index, long time) {
        return -9223372036854775807L;
    }

    @Override
    public long indexAt(long time, long duration) {
        return 0;
    }

    @Override
    public long count(long duration) {
        return 1;
    }

    @Override
    public long firstAvailableIndex(long duration, long time) {
        return 0;
    }

    @Override
    public long timeAt(long index) {
        return 0;
    }

    /**
     * Every index, even one out of range, yields the same held location, so asking for segment 5
     * still returns segment 0's location.
     */
    @Override
    public SegmentLocation locationAt(long index) {
        return (SegmentLocation) this.value;
    }

    @Override
    public long availableCount(long duration, long time) {
        return 1;
    }

    /**
     * With one segment covering the whole period, its length is the period duration given; for
     * example, an input of 30000 returns 30000.
     */
    @Override
    public long durationAt(long index, long duration) {
        return duration;
    }

    @Override
    public boolean isExplicit() {
        return true;
    }

    /**
     * Applies the loaded items and their start position to the session's player wrapper, then
     * starts playback; onFailure also starts playback, so the player is started on either outcome.
     */
    @Override
    public void onSuccess(Object obj) {
        ItemsWithStart items = (ItemsWithStart) obj;
        SessionCore session = (SessionCore) this.value;
        ItemsUtil.applyItems(session.playerWrapper, items);
        TimeScaler.startPlayback(session.playerWrapper);
    }

    /**
     * Both load outcomes hide the held ProgressBar, so the indicator disappears whether loading
     * succeeded or failed.
     */
    @Override
    public void onLoaded() {
        ((ProgressBar) this.value).setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(Exception exc) {
        ((ProgressBar) this.value).setVisibility(View.GONE);
    }

    @Override
    public void c(s3_2 signal) {
        ((md) this.value).c(signal);
    }

    /**
     * Relay pattern shared by the methods down to onAudioSinkError: kind 14 takes the
     * EventDispatcher from field S of the held object, and any other kind takes it from a
     * CodecAudioRenderer. The event is posted to the dispatcher's Handler, so listeners run on
     * that handler's thread, and it is dropped without error when no handler is set.
     */
    public void postPosition(long position) {
        switch (this.kind) {
            case 14:
                EventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.c_2) this.value).S;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new PositionTask(dispatcher, position));
                }
                break;
            default:
                EventDispatcher codecDispatcher = ((CodecAudioRenderer) this.value).eventDispatcher;
                Handler codecHandler = (Handler) codecDispatcher.handler;
                if (codecHandler != null) {
                    codecHandler.post(new PositionTask(codecDispatcher, position));
                }
                break;
        }
    }

    public void reportSkipSilenceEnabled(boolean enabled) {
        switch (this.kind) {
            case 14:
                EventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.c_2) this.value).S;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new FlagTask(dispatcher, enabled));
                }
                break;
            default:
                EventDispatcher codecDispatcher = ((CodecAudioRenderer) this.value).eventDispatcher;
                Handler codecHandler = (Handler) codecDispatcher.handler;
                if (codecHandler != null) {
                    codecHandler.post(new FlagTask(codecDispatcher, enabled));
                }
                break;
        }
    }

    /**
     * The three values pass through unchanged to EventTask together with the constant 1.
     */
    public void reportUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs) {
        switch (this.kind) {
            case 14:
                EventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.c_2) this.value).S;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new EventTask(dispatcher, bufferSize, bufferSizeMs, elapsedMs, 1));
                }
                break;
            default:
                EventDispatcher codecDispatcher = ((CodecAudioRenderer) this.value).eventDispatcher;
                Handler codecHandler = (Handler) codecDispatcher.handler;
                if (codecHandler != null) {
                    codecHandler.post(new EventTask(codecDispatcher, bufferSize, bufferSizeMs, elapsedMs, 1));
                }
                break;
        }
    }

    /**
     * Decoder init and release both post a TrackTask and differ only in its last argument: 0 here
     * and 1 for release.
     */
    public void reportDecoderInit(TrackConfig trackConfig) {
        switch (this.kind) {
            case 14:
                EventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.c_2) this.value).S;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new TrackTask(dispatcher, trackConfig, 0));
                }
                break;
            default:
                EventDispatcher codecDispatcher = ((CodecAudioRenderer) this.value).eventDispatcher;
                Handler codecHandler = (Handler) codecDispatcher.handler;
                if (codecHandler != null) {
                    codecHandler.post(new TrackTask(codecDispatcher, trackConfig, 0));
                }
                break;
        }
    }

    public void reportDecoderRelease(TrackConfig trackConfig) {
        switch (this.kind) {
            case 14:
                EventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.c_2) this.value).S;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new TrackTask(dispatcher, trackConfig, 1));
                }
                break;
            default:
                EventDispatcher codecDispatcher = ((CodecAudioRenderer) this.value).eventDispatcher;
                Handler codecHandler = (Handler) codecDispatcher.handler;
                if (codecHandler != null) {
                    codecHandler.post(new TrackTask(codecDispatcher, trackConfig, 1));
                }
                break;
        }
    }

    /**
     * Logs under a tag that names the renderer family before posting the error the same way as the
     * other events.
     */
    public void onAudioSinkError(Exception exc) {
        switch (this.kind) {
            case 14:
                AppLog.error("DecoderAudioRenderer", "Audio sink error", exc);
                EventDispatcher dispatcher = ((androidx.media3.decoder.ffmpeg.c_2) this.value).S;
                Handler handler = (Handler) dispatcher.handler;
                if (handler != null) {
                    handler.post(new ErrorTask(dispatcher, exc, 1));
                }
                break;
            default:
                AppLog.error("MediaCodecAudioRenderer", "Audio sink error", exc);
                EventDispatcher codecDispatcher = ((CodecAudioRenderer) this.value).eventDispatcher;
                Handler codecHandler = (Handler) codecDispatcher.handler;
                if (codecHandler != null) {
                    codecHandler.post(new ErrorTask(codecDispatcher, exc, 1));
                }
                break;
        }
    }

    /**
     * Only the CodecAudioRenderer path has a wakeup listener, so kind 14 does nothing. Setting
     * ready on the listener's core needs no handler, unlike sendEndOfStream, which sends an empty
     * message with what = 2 to it.
     */
    public void markReady() {
        switch (this.kind) {
            case 14:
                break;
            default:
                WakeupListener wakeupListener = ((CodecAudioRenderer) this.value).wakeupListener;
                if (wakeupListener != null) {
                    wakeupListener.core.ready = true;
                }
                break;
        }
    }

    /**
     * Sets a flag on the renderer directly; kind 14 sets p0 on its held object instead.
     */
    public void markSeekDone() {
        switch (this.kind) {
            case 14:
                ((androidx.media3.decoder.ffmpeg.c_2) this.value).p0 = true;
                break;
            default:
                ((CodecAudioRenderer) this.value).seekDone = true;
                break;
        }
    }

    public void sendEndOfStream() {
        switch (this.kind) {
            case 14:
                break;
            default:
                WakeupListener wakeupListener = ((CodecAudioRenderer) this.value).wakeupListener;
                if (wakeupListener != null) {
                    wakeupListener.core.handler.sendEmptyMessage(2);
                }
                break;
        }
    }

    /**
     * Same shape as markSeekDone: kind 14 sets j0, and other kinds set the renderer's ended flag.
     */
    public void markEnded() {
        switch (this.kind) {
            case 14:
                ((androidx.media3.decoder.ffmpeg.c_2) this.value).j0 = true;
                break;
            default:
                ((CodecAudioRenderer) this.value).ended = true;
                break;
        }
    }

    /**
     * Reads the capabilities listener under the renderer's lock, then calls it after the lock is
     * released, so the callback runs without holding it. The listener is cast to
     * TrackSelectorCore, so any other listener type throws ClassCastException. Kind 14 does
     * nothing.
     */
    public void releaseSource() {
        switch (this.kind) {
            case 14:
                return;
            default:
                RendererBase renderer = (CodecAudioRenderer) this.value;
                CapabilitiesListener listener;
                synchronized (renderer.lock) {
                    listener = renderer.capabilitiesListener;
                }
                if (listener != null) {
                    TrackSelectorCore selector = (TrackSelectorCore) listener;
                    selector.onCapabilitiesChanged();
                }
                break;
        }
    }

    /**
     * Reports the period itself to its callback, not the wrapper that asked.
     */
    @Override
    public void onContinueLoadingRequested(LoadableComponent component) {
        StreamWrapper wrapper = (StreamWrapper) component;
        PlaylistPeriod period = (PlaylistPeriod) this.value;
        period.callback.onContinueLoadingRequested(period);
    }

    /**
     * Runs once per wrapper as each finishes preparing. pendingPrepareCount counts down, and only
     * the call that brings it to zero or below builds the combined list. With 3 wrappers, for
     * example, the first two calls return early, and the third concatenates all groups in wrapper
     * order and then calls onPrepared.
     */
    public void buildTrackGroups() {
        PlaylistPeriod period = (PlaylistPeriod) this.value;
        int pending = period.pendingPrepareCount - 1;
        period.pendingPrepareCount = pending;
        if (pending > 0) {
            return;
        }
        StreamWrapper[] wrappers = period.wrappers;
        // The first pass sizes the array so the second can copy without resizing; wrappers holding
        // 2 and 3 groups give 5 slots, with indices 0 to 1 from the first wrapper and 2 to 4 from
        // the second.
        int total = 0;
        for (StreamWrapper wrapper : wrappers) {
            wrapper.ensurePrepared();
            total += wrapper.trackGroups.length;
        }
        TrackGroupInfo[] groups = new TrackGroupInfo[total];
        int next = 0;
        for (StreamWrapper wrapper : period.wrappers) {
            wrapper.ensurePrepared();
            int length = wrapper.trackGroups.length;
            int index = 0;
            while (index < length) {
                wrapper.ensurePrepared();
                groups[next] = wrapper.trackGroups.get(index);
                index++;
                next++;
            }
        }
        period.trackGroups = new TrackGroupList(groups);
        period.callback.onPrepared(period);
    }

    /**
     * UnsupportedOperationException gets a warning that points at the session callback to
     * implement, and any other failure is logged as an error with its message; playback starts in
     * both cases.
     */
    @Override
    public void onFailure(Throwable th) {
        if (th instanceof UnsupportedOperationException) {
            AppLog.warn("MSImplBase", "UnsupportedOperationException: Make sure to implement MediaSession.Callback.onPlaybackResumption() if you add a media button receiver to your manifest or if you implement the recent media item contract with your MediaLibraryService.", th);
        } else {
            AppLog.error("MSImplBase", "Failure calling MediaSession.Callback.onPlaybackResumption(): " + th.getMessage(), th);
        }
        TimeScaler.startPlayback(((SessionCore) this.value).playerWrapper);
    }

    /**
     * Ignores all four arguments and calls j0 on the host's content when content is attached.
     */
    @Override
    public void n(String str, int code, String str2, boolean flag) {
        OverlayHost host = (OverlayHost) this.value;
        te content = host.content;
        if (content != null) {
            content.j0();
        }
    }

    /**
     * The overlay id is taken from the event only when it is non-empty and the flag read from
     * AdsConfigHub is false. Code 8152 sends opened, 8153 clicked and 8155 close. Codes 8160 to
     * 8162 send failed-to-open with the code as the error. Code 8157 clears id, tag and active
     * without sending anything, and every other code is ignored.
     */
    public void handleOverlayEvent(hv event) {
        OverlayReporter reporter = (OverlayReporter) this.value;
        String str = event.b;
        if (!TextUtils.isEmpty(str) && !((Boolean) AdsConfigHub.shared.flagStore.a(d7_2.za)).booleanValue()) {
            reporter.overlayId = str;
        }
        int code = event.a;
        switch (code) {
            case 8152:
                reporter.sendEvent("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                reporter.sendEvent("onLMDOverlayClicked", new HashMap());
                return;
            case 8154:
            case 8156:
            default:
                return;
            case 8155:
                reporter.sendEvent("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                reporter.overlayId = null;
                reporter.overlayTag = null;
                reporter.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // For example, code 8161 sends onLMDOverlayFailedToOpen with error set to "8161".
                HashMap map = new HashMap();
                map.put("error", String.valueOf(code));
                reporter.sendEvent("onLMDOverlayFailedToOpen", map);
        }
    }

    /**
     * Writes a params object for the held byte array: a small body is embedded as Base64, a large
     * one is replaced by an MD5 digest of that Base64 text (omitted if the digest is null), and
     * bodylength is always the raw byte count.
     */
    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        Object logInstance = JsonLog.shared;
        jsonWriter.name("params").beginObject();
        byte[] bytes = (byte[]) this.value;
        int length = bytes.length;
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into the encoded text.
        String encodeToString = Base64.encodeToString(bytes, 0);
        // The threshold compares raw bytes, not encoded length, so 9999 bytes are embedded and
        // 10000 are digested.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString);
        } else {
            String digest = Digests.hash(encodeToString, "MD5");
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * Registers a kind-18 instance holding the emitter as the listener, and keeps the returned
     * registration handle on the bridge.
     */
    @Override
    public void subscribe(Emitter emitter) {
        DebugLog.debug("Subscribing to analytics events.");
        AnalyticsBridge bridge = (AnalyticsBridge) this.value;
        ListenerRegistry registry = bridge.registry;
        // The two-argument constructor leaves value null, hence the assignment on the next line.
        ActivityInitializer listener = new ActivityInitializer(18, false);
        listener.value = emitter;
        bridge.handle = registry.register(listener);
    }

    /**
     * Creates value from kind alone: 23 gets BoundedStore(5), 25 an empty SparseArray, 29 a
     * ConnectionPoolCore on the shared TaskScheduler with minutes as the time unit, and any other
     * kind a ConcurrentHashMap.
     */
    public ActivityInitializer(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 23:
                this.value = new BoundedStore(5);
                break;
            case 25:
                this.value = new SparseArray();
                break;
            case 29:
                TimeUnit timeUnit = TimeUnit.MINUTES;
                ParameterChecks.checkNotNull(timeUnit, "timeUnit");
                this.value = new ConnectionPoolCore(TaskScheduler.INSTANCE, timeUnit);
                break;
            default:
                this.value = new ConcurrentHashMap();
                new AtomicInteger(0);
                break;
        }
    }

    /**
     * Leaves value null and ignores the flag; callers set value themselves afterwards.
     */
    public ActivityInitializer(int kind, boolean flag) {
        this.kind = kind;
    }

    // A saved account name as the profile shows it: trimmed, blank when nothing was saved.
    public String formatName(String name) {
        return name == null ? "" : name.trim();
    }

    /**
     * Uses the key held in value. On any exception, a null key included, it prints the stack trace
     * and returns the literal text "null" rather than a null reference.
     */
    public String encrypt(String str) {
        try {
            int mode = CipherDefaults.mode;
            return new TextCipher().encryptText(str, (SecretKey) this.value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "null";
    }

    /**
     * Calls transformText instead of encryptText. If that throws, it transforms the text "null"
     * with the same key instead, and an exception from that second call propagates to the caller.
     */
    public String encryptSafe(String str) {
        SecretKey secretKey = (SecretKey) this.value;
        try {
            int mode = CipherDefaults.mode;
            return new TextCipher().transformText(str, secretKey);
        } catch (Exception e) {
            int mode = CipherDefaults.mode;
            return new TextCipher().transformText("null", secretKey);
        }
    }

}
