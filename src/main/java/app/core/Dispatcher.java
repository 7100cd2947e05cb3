/*
 * A multi-purpose object whose behaviour is chosen by the int kind fixed in each constructor, with
 * two untyped slots, primary and secondary, holding the collaborators that role needs. Each role's
 * methods cast the slots back to the types that role expects, so calling a method meant for
 * another role fails, for example with a ClassCastException. Roles include reactive event
 * forwarding with a peek action, handler-posted listener notifications, JSON event dispatch, a
 * copy-on-write attribute map builder, table parsing into a reader's map, seek-position scanning
 * over peeked stream bytes, and key removal from an activity result registry.
 */
package app.core;

import lantevik.welmetro.R;

import adclient.AdConfig;
import adclient.ErrorInfo;

import adruntime.AdServices;

import adsupport.AdLog;
import adsupport.ResultCallback;

import adutil.ClientLog;
import adutil.ErrorReport;
import adutil.HandlerHolder;
import adutil.LinkOpener;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import app.adapter.RatingCardHolder;
import app.settings.ui.ImageEntry;

import checks.Nulls;

import collect.CollectionUtils;
import collect.Sequence;

import com.google.android.gms.internal.ads.AE;
import com.google.android.gms.internal.ads.Fx;
import com.google.android.gms.internal.ads.Gq;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.Ls;
import com.google.android.gms.internal.ads.M2_2;
import com.google.android.gms.internal.ads.P2_2;
import com.google.android.gms.internal.ads.Q2_2;
import com.google.android.gms.internal.ads.Qb;
import com.google.android.gms.internal.ads.R2_2;
import com.google.android.gms.internal.ads.S9_2;
import com.google.android.gms.internal.ads.T2_2;
import com.google.android.gms.internal.ads.Tb;
import com.google.android.gms.internal.ads.Vf;
import com.google.android.gms.internal.ads.Vi;
import com.google.android.gms.internal.ads.a9;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.et;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.j7_2;
import com.google.android.gms.internal.ads.k7_2;
import com.google.android.gms.internal.ads.kd;
import com.google.android.gms.internal.ads.ld;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.nI;
import com.google.android.gms.internal.ads.nd;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.te;
import com.google.android.gms.internal.ads.uE;
import com.google.android.gms.internal.ads.vE;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.wv;
import com.google.android.gms.internal.measurement.C_2;
import com.google.android.gms.internal.measurement.R1_2;

import common.AttributeKey;
import common.AttributeMap;
import common.Output;
import common.OutputListener;

import compat.BundleHelper;

import contracts.ResultContract;

import disposables.Subscription;

import errors.ErrorChecks;

import events.EventListener;
import events.EventTask;
import events.TimedEventTask;

import extractor.BitArray;
import extractor.ExtractorInput;
import extractor.SeekResult;
import extractor.TimestampSeeker;

import factories.IndexedFactory;

import failures.ScriptEngineException;

import functions.ValueConsumer;

import helpers.Values;

import hls.MasterPlaylist;
import hls.MediaPlaylist;
import hls.PendingTask;
import hls.PlaylistParserFactory;

import imaging.DataLoadListener;
import app.image.ImageLoader;
import app.image.ImageRequest;

import inject.InstanceFactory;

import ipc.BinderProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import media.MediaUtil;
import media.ParsableBytes;
import media.TimestampScaler;

import operators.PeekOperator;

import org.json.JSONException;
import org.json.JSONObject;

import parsing.PacketReader;

import playback.StateUpdate;

import providers.ComponentFactory;

import reactive.EventSink;

import result.PendingResult;

import sources.SourceEntry;

import streams.OutputState;

import tasks.CompletionListener;
import tasks.CompletionSource;
import tasks.Task;

import upstream.ResponseParser;

import app.callback.CallbackHandler;

import wrappers.EvaluationScope;
import wrappers.FilteringParser;

public class Dispatcher implements PlaylistParserFactory, CompletionListener, OutputListener, P2_2, nd, Fx, et, C_2, DataLoadListener, EventSink, ResultCallback, TimestampSeeker {

    public static Dispatcher instance;
    /**
     * Selects the role for the switch-based methods; because it is final, a Dispatcher keeps one
     * role for its whole life.
     */
    public final int kind;
    /**
     * The meaning of primary and secondary depends on kind; removeEntry, snapshotMap and putEntry
     * replace them after construction, while the other methods only read them.
     */
    public Object primary;
    public Object secondary;

    @Override
    public void a() {
        // Kind 10 rejects the promise in primary with a ScriptEngineException and then calls q()
        // on the engine in secondary; any other kind writes secondary into a parcel and sends it
        // over the binder held in primary's b field with transaction code 1.
        switch (kind) {
            case 10:
                ClientLog.logInfo("callJs > getEngine: Promise rejected");
                ScriptEngineException exception = new ScriptEngineException("Unable to obtain a JavascriptEngine.");
                md promise = (md) this.primary;
                promise.c(exception);
                S9_2 engine = (S9_2) this.secondary;
                engine.q();
                break;
            default:
                BinderProxy proxy = (k7_2) ((vo) this.primary).b;
                Parcel parcel = proxy.obtainParcel();
                g5_2.e(parcel, (j7_2) this.secondary);
                proxy.transact(parcel, 1);
                break;
        }
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        ((EventSink) this.primary).onSubscribe(subscription);
    }
    @Override
    public void onNext(Object obj) {
        EventSink sink = (EventSink) this.primary;

        // The peek action runs before forwarding; if it throws, throwIfFatal lets fatal throwables
        // escape, the rest go to onError, and the value itself is not passed on, so downstream
        // never receives a value whose action failed.
        try {
            ((ValueConsumer) ((PeekOperator) this.secondary).action).accept(obj);
        } catch (Throwable th) {
            ErrorChecks.throwIfFatal(th);
            sink.onError(th);
            return;
        }

        sink.onNext(obj);
    }
    @Override
    public void onError(Throwable th) {
        EventSink sink = (EventSink) this.primary;
        sink.onError(th);
    }

    @Override
    public void onComplete() { }
    @Override
    public void b(Gq adjuster, com.google.android.gms.internal.ads.z_2 output, T2_2 idGenerator) { }


    /**
     * Wires the application factory through a chain of providers; appProvider, indexedProvider and
     * sequenceProvider are each passed to more than one consumer, so one instance of each is
     * shared, and the top-level ComponentFactory provider ends up in secondary while primary
     * points back to this object.
     */
    public Dispatcher(Application application) {
        this.kind = 0;
        this.primary = this;
        InstanceFactory appFactory = new InstanceFactory(application);
        CachingProvider appProvider = CachingProvider.of(new CallbackHandler(appFactory, 13));
        CachingProvider defaultProvider = CachingProvider.of(CoreSupport.DEFAULT_PROVIDER);

        new CallbackHandler(this, 12);

        CachingProvider indexedProvider = CachingProvider.of(new IndexedFactory(29));

        ApplicationBoundProvider boundProvider = new ApplicationBoundProvider(appFactory, appProvider);
        CachingProvider sequenceProvider = CachingProvider.of(new IndexedProvider(0));
        ServiceFactory serviceFactory = new ServiceFactory(appFactory, appProvider);

        AggregateProvider aggregateProvider = new AggregateProvider(sequenceProvider, serviceFactory, appProvider);
        ManagerProvider managerProvider = new ManagerProvider(appFactory, defaultProvider, appProvider, indexedProvider, boundProvider, aggregateProvider, sequenceProvider);

        this.secondary = CachingProvider.of(new ComponentFactory(appProvider, managerProvider, indexedProvider, 27));
    }


    public Dispatcher(SourceEntry entry, Sequence sequence) {
        this.kind = 3;
        this.primary = entry;
        this.secondary = CollectionUtils.toImmutable(sequence);
    }

    /**
     * A handler is required only when a listener is given; with no listener the handler becomes
     * null, which turns postEvent, postTimed, notifyAsync, notifyLater and postStateUpdate into
     * no-ops, since each checks primary for null before posting.
     */
    public Dispatcher(Handler handler, EventListener listener) {
        this.kind = 5;
        if (listener != null) {
            Objects.requireNonNull(handler);
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * The 4-byte bit buffer holds exactly one 32-bit entry as c(fp) reads it: 16 bits, then 3
     * skipped bits, then a 13-bit id.
     */
    public Dispatcher(R2_2 reader) {
        this.kind = 9;
        this.secondary = reader;
        this.primary = new BitArray(new byte[4], 4, 2, (byte) 0);
    }

    public Dispatcher(Ls source) {
        this.kind = 17;
        this.secondary = source;
    }

    /**
     * A zero capacity stores Collections.emptyList(), which is immutable, so addPrimary or
     * addSecondary on that side throws UnsupportedOperationException; pass a nonzero capacity for
     * any list that will be filled before buildResult.
     */
    public Dispatcher(int primaryCapacity, int secondaryCapacity) {
        this.kind = 18;

        Object primaryList;
        if (primaryCapacity == 0) {
            primaryList = Collections.emptyList();
        } else {
            primaryList = new ArrayList(primaryCapacity);
        }
        this.primary = primaryList;

        Object secondaryList;
        if (secondaryCapacity == 0) {
            secondaryList = Collections.emptyList();
        } else {
            secondaryList = new ArrayList(secondaryCapacity);
        }
        this.secondary = secondaryList;
    }

    /**
     * Only the registry and key are kept; unregister works entirely from these two slots.
     */
    public Dispatcher(androidx.activity.l_2 registry, String key, ResultContract contract) {
        this.kind = 21;
        this.primary = registry;
        this.secondary = key;
    }

    /**
     * The byte buffer in secondary is resized by findSeekPosition for each scan and emptied by
     * flushBuffer.
     */
    public Dispatcher(TimestampScaler scaler) {
        this.kind = 25;
        this.primary = scaler;
        this.secondary = new ParsableBytes();
    }

    public Dispatcher() {
        this.kind = 26;
        this.primary = new HashMap();
        this.secondary = new HashMap();
    }

    private final void reportFailure(Throwable param) {
    }

    public Dispatcher(Object obj, int id) {
        this.kind = id;
        this.primary = obj;
    }

    public Dispatcher(Object obj, int id, Object obj2) {
        this.kind = id;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The object arguments are stored swapped relative to their order: the first goes to secondary
     * and the second to primary. The boolean is not stored.
     */
    public Dispatcher(Object obj, Object obj2, int id, boolean b) {
        this.kind = id;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override
    public void handleMessage(Object obj) {
        // Kind 12 feeds the received string, with primary, into a call built from the Vf fields;
        // kind 14 hands primary and secondary to the received object. Every other kind treats the
        // message as a file descriptor for the Qb service, using w4 with the Tb callback or plain
        // O depending on the d7_2.S1 config flag.
        switch (kind) {
            case 12:
                String str = (String) obj;

                Vf v = (Vf) this.secondary;
                v.I.a(v.H.b(v.F, v.G, false, (String) this.primary, str, v.h()));
                break;
            case 14:
                ((te) obj).o1((String) this.primary, (a9) this.secondary);
                break;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                try {
                    if (((Boolean) AdConfig.INSTANCE.flags.a(d7_2.S1)).booleanValue()) {
                        ((Qb) this.primary).w4(parcelFileDescriptor, (Tb) this.secondary);
                    } else {
                        ((Qb) this.primary).O(parcelFileDescriptor);
                    }
                } catch (RemoteException e) {
                    // A failed remote call is only logged, so the caller is not told that the
                    // descriptor went undelivered.
                    ClientLog.logError("Service can't call client", e);
                }
                break;
        }
    }

    @Override
    public void handleError(Throwable th) {
        // Kind 12 reports through the same Vf call as handleMessage but passes null in place of
        // the string; kind 14 ignores errors.
        switch (kind) {
            case 12:
                Vf v = (Vf) this.secondary;
                v.I.a(v.H.b(v.F, v.G, false, (String) this.primary, null, v.h()));
                break;
            case 14:
                break;
            default:
                try {
                    // B_2.m maps the throwable to an ErrorInfo; its message replaces the
                    // throwable's own when wv.n returns true for that message, while the error
                    // code always comes from the mapping.
                    ErrorInfo m = com.google.android.gms.internal.ads.B_2.m(th);
                    ((Qb) this.primary).Y(new ErrorReport(wv.n(th.getMessage()) ? m.errorMessage : th.getMessage(), m.errorCode));
                    return;
                } catch (RemoteException e) {
                    ClientLog.logError("Service can't call client", e);
                    return;
                }
        }
    }

    public void addPrimary(uE obj) {
        ((List) this.primary).add(obj);
    }

    public void addSecondary(uE obj) {
        ((List) this.secondary).add(obj);
    }

    public vE buildResult() {
        return new vE((List) this.primary, (List) this.secondary);
    }

    public void notifyAsync(final AE ae) {
        // Only acquires and releases the monitor before posting.
        synchronized (ae) {
        }
        Handler m = (Handler) this.primary;
        if (m != null) {
            m.post(new Gx(this, 20, ae));
        }
    }

    /**
     * Pairs the value with the shared ld.f source in a one-element immutable set.
     */
    public Set buildSingletonSet(nh convertedValue) {
        kd source = ld.f;
        return Collections.singleton(new Vi(convertedValue, source));
    }

    /**
     * Each dispatch method sends one named event with a JSON payload to the te target in primary;
     * a JSONException while building the payload is logged and that event is skipped.
     */
    public void dispatchStateChanged(String str) {
        try {
            JSONObject put = new JSONObject().put("state", str);
            ((te) this.primary).b("onStateChanged", put);
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching state change.", e);
        }
    }

    public void dispatchSizeChanged(int x, int y, int width, int height) {
        try {
            JSONObject put = new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
            ((te) this.primary).b("onSizeChanged", put);
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching size change.", e);
        }
    }

    public void dispatchError(String str) {
        try {
            // The action name comes from secondary; unlike the other dispatch methods, a null
            // target is tolerated and the event is silently dropped.
            JSONObject json = new JSONObject().put("message", str).put("action", (String) this.secondary);
            te target = (te) this.primary;
            if (target != null) {
                target.b("onError", json);
            }
        } catch (JSONException e) {
            AdLog.error("Error occurred while dispatching error event.", e);
        }
    }

    public void dispatchScreenInfo(int width, int height, int maxSizeWidth, int maxSizeHeight, float density, int rotation) {
        try {
            JSONObject json = new JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxSizeWidth).put("maxSizeHeight", maxSizeHeight).put("density", density).put("rotation", rotation);
            ((te) this.primary).b("onScreenInfoChanged", json);
        } catch (JSONException e) {
            AdLog.error("Error occurred while obtaining screen information.", e);
        }
    }

    public void postEvent(fg error) {
        Handler m = (Handler) this.primary;
        if (m != null) {
            m.post(new Gx(this, 19, error));
        }
    }

    @Override
    public void c(fp data) {
        if (data.v() != 0 || (data.v() & 0x80) == 0) {
            return;
        }

        // The entry count is data.n() divided by 4, so an n() of 12 gives 3 entries and any
        // trailing 1 to 3 bytes are ignored.
        data.j(6);
        int count = data.n() / 4;
        int index = 0;

        R2_2 reader;
        while (true) {
            reader = (R2_2) this.secondary;
            if (index >= count) {
                break;
            }

            // Each entry is copied into the 4-byte bit buffer and rewound before reading, so
            // leftover bits from the previous entry cannot shift the fields.
            BitArray bits = (BitArray) this.primary;
            data.e(bits.data, 0, 4);
            bits.setPosition(0);
            int programNumber = bits.readBits(16);
            bits.skipBits(3);

            int pid;
            // Entries with program number 0 only skip their id; the others register a Q2_2 for the
            // id unless one exists, so a repeated table never replaces existing entries.
            if (programNumber == 0) {
                bits.skipBits(13);
            } else {
                pid = bits.readBits(13);
                if (reader.f.get(pid) == null) {
                    reader.f.put(pid, new Q2_2(new nI(reader, pid)));
                }
            }

            index++;
        }

        reader.f.remove(0);
    }

    public Set buildSingletonSetForKey(nh convertedValue) {
        kd source = ld.f;
        return Collections.singleton(new Vi(convertedValue, source));
    }

    @Override
    public void setOutput(Output output) {
        // The latest output is remembered even while muted, but it is forwarded to primary only
        // when not muted.
        OutputState state = (OutputState) this.secondary;
        state.lastOutput = output;
        if (state.muted) {
            return;
        }
        ((OutputListener) this.primary).setOutput(output);
    }

    /**
     * The AttributeMap in primary is never edited in place: the key is removed from a copied
     * IdentityHashMap that becomes a new AttributeMap, so earlier snapshots keep the key. The key
     * is also dropped from the pending overlay in secondary, if one exists.
     */
    public void removeEntry(AttributeKey key) {
        if (((AttributeMap) this.primary).entries.containsKey(key)) {
            IdentityHashMap work = new IdentityHashMap(((AttributeMap) this.primary).entries);
            work.remove(key);
            this.primary = new AttributeMap(work);
        }

        IdentityHashMap map = (IdentityHashMap) this.secondary;
        if (map != null) {
            map.remove(key);
        }
    }

    public void postTimed(Object obj) {
        Handler m = (Handler) this.primary;
        if (m != null) {
            // The time is read when posting rather than when the task runs, so queueing delay on
            // the handler is not included.
            long l = SystemClock.elapsedRealtime();
            m.post(new TimedEventTask(this, obj, l));
        }
    }

    /**
     * Both parser factory methods wrap primary's parser in a FilteringParser built with the
     * argument 2 and the list in secondary.
     */
    @Override
    public ResponseParser createWrappedCall(MasterPlaylist masterPlaylist, MediaPlaylist mediaPlaylist) {
        ResponseParser parser = ((PlaylistParserFactory) this.primary).createWrappedCall(masterPlaylist, mediaPlaylist);
        return new FilteringParser(parser, 2, (List) this.secondary);
    }

    /**
     * Writes go to a pending overlay created on first use with capacity 1; primary is left
     * unchanged until snapshotMap merges the overlay.
     */
    public void putEntry(AttributeKey key, Object value) {
        if ((IdentityHashMap) this.secondary == null) {
            this.secondary = new IdentityHashMap<>(1);
        }

        ((IdentityHashMap) this.secondary).put(key, value);
    }

    @Override
    public SeekResult findSeekPosition(ExtractorInput input, long targetTimestamp) throws IOException {
        // Peeks up to 20000 bytes past the current position without consuming them and scans them
        // for timestamps converted by the scaler in primary; for example, at position 1000 with
        // length 5000, min(20000, 4000) gives a 4000-byte window.
        long gst = input.position;
        int minimalPacketSize = (int) Math.min(20000L, input.length - gst);
        ParsableBytes o2 = (ParsableBytes) this.secondary;
        o2.resetTo(minimalPacketSize);
        byte[] buffer = o2.data;
        input.peekFully(buffer, 0, minimalPacketSize, false);
        int targetPosition = -1;
        // Long.MIN_VALUE + 1 marks both "no timestamp seen yet" here and a missing timestamp from
        // M2_2.c.
        long latestTimestamp = -9223372036854775807L;
        int latestPosition = -1;
        while (o2.bytesLeft() >= 4) {
            byte[] scanData = o2.data;

            // Positions whose next four bytes do not read as 442 are passed one byte at a time,
            // until a match is found or fewer than 4 bytes remain.
            if (PacketReader.peekInt(o2.position, scanData) != 442) {
                o2.skip(1);
            } else {
                o2.skip(4);
                long timestamp = M2_2.c(o2);
                if (timestamp != -9223372036854775807L) {
                    long pts = ((TimestampScaler) this.primary).adjust(timestamp);
                    // Once a timestamp passes the target, the result has type -1 with that
                    // timestamp and the window start if no earlier timestamp was seen; otherwise
                    // it has type 0 with the offset of the previous timestamped position.
                    if (pts > targetTimestamp) {
                        return latestTimestamp == -9223372036854775807L ? new SeekResult(-1, pts, gst) : new SeekResult(0, -9223372036854775807L, gst + targetPosition);
                    }
                    // A timestamp less than 100000 below the target is close enough: with a target
                    // of 500000, a pts of 450000 gives 550000 > 500000 and returns this position
                    // at once, while 300000 is recorded and scanning continues.
                    if (100000 + pts > targetTimestamp) {
                        long seekPosition = gst + o2.position;
                        return new SeekResult(0, -9223372036854775807L, seekPosition);
                    }
                    targetPosition = o2.position;
                    latestTimestamp = pts;
                }

                // Skip to the end of the current pack; incomplete data moves to the limit.
                int limit = o2.limit;
                packEnd:
                {
                    rewind:
                    {
                        // At least 10 bytes are needed: 9 are skipped, and the low 3 bits of the
                        // 10th give a stuffing length of 0 to 7 bytes.
                        if (o2.bytesLeft() >= 10) {
                            o2.skip(9);
                            int stuffingLength = o2.readUnsignedByte() & 7;
                            if (o2.bytesLeft() >= stuffingLength) {
                                o2.skip(stuffingLength);

                                if (o2.bytesLeft() >= 4) {
                                    byte[] headerData = o2.data;
                                    // A following 443 starts a block whose 16-bit length is
                                    // skipped; if fewer bytes remain than that length, the
                                    // position moves to the limit.
                                    if (PacketReader.peekInt(o2.position, headerData) == 443) {
                                        o2.skip(4);
                                        int headerLength = o2.readUnsignedShort();
                                        if (o2.bytesLeft() < headerLength) {
                                            break rewind;
                                        }
                                        o2.skip(headerLength);
                                    }

                                    while (true) {
                                        if (o2.bytesLeft() < 4) {
                                            break packEnd;
                                        }
                                        byte[] packetData = o2.data;
                                        int startCode = PacketReader.peekInt(o2.position, packetData);
                                        // Packets are skipped while the next four bytes have 1 in
                                        // their top 24 bits and are neither 442 nor 441; stopping
                                        // here leaves the position on that start code for the next
                                        // pass of the outer loop.
                                        if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                            break packEnd;
                                        }
                                        o2.skip(4);
                                        // With fewer than 2 bytes after a start code the length
                                        // can't be read, so the loop ends and the position moves
                                        // to the limit.
                                        if (o2.bytesLeft() < 2) {
                                            break;
                                        }
                                        int packetLength = o2.readUnsignedShort();
                                        // Clamping to the limit makes a packet that runs past the
                                        // window end the scan at the window end.
                                        o2.setPosition(Math.min(o2.limit, o2.position + packetLength));
                                    }
                                }
                            }
                        }
                    }
                    o2.setPosition(limit);
                }
                // Recorded for every pack, with or without a usable timestamp, and used only when
                // the window ends without a decision.
                latestPosition = o2.position;
            }
        }

        // If every timestamp was 100000 or more below the target, the result has type -2 with the
        // last timestamp and the end of the last scanned pack; with no timestamp at all it is
        // NOT_FOUND.
        return latestTimestamp != -9223372036854775807L ? new SeekResult(-2, latestTimestamp, gst + latestPosition) : SeekResult.NOT_FOUND;
    }

    @Override
    public ResponseParser createWrappedRequest() {
        ResponseParser parser = ((PlaylistParserFactory) this.primary).createWrappedRequest();
        return new FilteringParser(parser, 2, (List) this.secondary);
    }

    /**
     * Merges the pending overlay into the current map, keeping the overlay's value where both hold
     * a key: primary {a:1, b:2} with pending {b:3} gives {a:1, b:3}. The overlay becomes the new
     * backing map and secondary is reset to null, so a later putEntry starts a fresh overlay
     * instead of altering this snapshot.
     */
    public AttributeMap snapshotMap() {
        IdentityHashMap pending = (IdentityHashMap) this.secondary;
        if (pending != null) {
            for (Map.Entry entry : (Set<Map.Entry>) ((AttributeMap) this.primary).entries.entrySet()) {
                if (!pending.containsKey(entry.getKey())) {
                    pending.put((AttributeKey) entry.getKey(), entry.getValue());
                }
            }
            this.primary = new AttributeMap(pending);
            this.secondary = null;
        }
        return (AttributeMap) this.primary;
    }

    @Override
    public void removeListener(Task task) {
        // Detaches the completion source in primary from the registry's D map; the task argument
        // is not consulted.
        R1_2 registry = (R1_2) this.secondary;
        Map map = (Map) registry.D;
        map.remove((CompletionSource) this.primary);
    }

    @Override
    public EvaluationScope r(com.google.android.gms.internal.measurement.o_2 value) {
        // Binds the value under the name held in secondary in a child of primary's scope, and
        // returns that child.
        EvaluationScope scope = ((EvaluationScope) this.primary).createChild();
        scope.assign((String) this.secondary, value);
        return scope;
    }

    public void notifyLater(final AE ae) {
        // Only acquires and releases the monitor before posting.
        synchronized (ae) {
        }
        Handler m = (Handler) this.primary;
        if (m != null) {
            m.post(new EventTask(this, ae, 1));
        }
    }

    @Override
    public void showErrorDialog(Exception e) {
        try {
            // Loads the URL from the entry in secondary into the holder's image view, resized to
            // 450 by 300 and center-cropped, with a color placeholder shown while loading.
            ImageRequest request = ImageLoader.get().load((String) ((ImageEntry) this.secondary).imageUrl);
            request.data.resize(450, 300);
            request.centerCrop();
            request.placeholder(R.color.color_bg_fade);
            request.into(((RatingCardHolder) this.primary).image, null);
        } catch (Exception exception) {
            e.printStackTrace();
        }
    }

    @Override
    public void flushBuffer() {
        // Rewraps the buffer around the shared empty array so it holds zero bytes until the next
        // resetTo.
        byte[] emptyBytes = MediaUtil.EMPTY_BYTES;
        ParsableBytes o2 = (ParsableBytes) this.secondary;
        o2.wrap(emptyBytes.length, emptyBytes);
    }

    @Override
    public boolean handleUrl(String str) {
        HandlerHolder handler = LinkOpener.sharedHandler;
        LinkOpener manager = AdServices.INSTANCE.linkOpener;
        // Opens the link with the context in primary and the string in secondary, and returns true
        // whenever open returns normally.
        LinkOpener.open((Context) this.primary, (String) this.secondary, str);
        return true;
    }

    public void unregister() {
        androidx.activity.l_2 registry = (androidx.activity.l_2) this.primary;
        String key = (String) this.secondary;
        // Keys still listed in registry.d keep their request code; for the others the key's code
        // is taken out of b and that code's entry is removed from a.
        Nulls.checkParameter(key, "key");
        if (!registry.d.contains(key)) {
            Integer requestCode = (Integer) registry.b.remove(key);
            if (requestCode != null) {
                registry.a.remove(requestCode);
            }
        }
        registry.e.remove(key);
        LinkedHashMap pendingResults = registry.f;
        // A pending result for the key is logged and dropped from both the in-memory map f and the
        // saved Bundle g_2.
        if (pendingResults.containsKey(key)) {
            Log.w("ActivityResultRegistry",
                    com.google.android.material.datepicker.f_2.s("Dropping pending result for request ", key, ": ")
                    .append(pendingResults.get(key)).toString());
            pendingResults.remove(key);
        }
        Bundle savedResults = registry.g_2;
        if (savedResults.containsKey(key)) {
            Object savedResult;
            // From API 34 the typed getter is used; older versions read untyped and set any value
            // that is not a PendingResult to null, so a mismatched value is logged as null.
            if (Build.VERSION.SDK_INT >= 34) {
                savedResult = BundleHelper.getParcelable(savedResults, key, PendingResult.class);
            } else {
                Class<PendingResult> resultClass = PendingResult.class;
                savedResult = savedResults.getParcelable(key);
                if (!resultClass.isInstance(savedResult)) {
                    savedResult = null;
                }
            }
            Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + (PendingResult) savedResult);
            savedResults.remove(key);
        }
        Values.discard(registry.c.get(key));
    }

    public void postStateUpdate(StateUpdate update) {
        Handler m = (Handler) this.primary;
        if (m != null) {
            m.post(new PendingTask(this, 10, update));
        }
    }
}
