/*
 * Runs one of many unrelated background jobs, picked in run() by taskId, with the three untyped
 * slots first, second and third holding that job's arguments. The constructors differ only in
 * which argument lands in which slot, so a caller must pair each taskId with the slot layout its
 * branch casts to. A mismatched pairing fails at run time when run() casts a slot. Three longer
 * jobs live in helper methods. connectSocket opens an RPC transport socket. fetchHttpResponse
 * performs an HTTP request whose result deliverHttpResult posts to the network client's scheduler.
 * fetchAppInstanceId fills a shared AtomicReference and signals its waiter.
 */
package app.task;

import collect.ListBuilder;
import collect.Log2;
import collect.LoggerHolder;
import collect.ReadOnlyListIterator;

import viewsupport.InsetsInfo;
import viewsupport.ViewAnimations;

import rpc.AttributeSet;
import rpc.CallMetadata;
import rpc.CallStatus;
import rpc.CallStatusException;
import rpc.ChannelLog;
import rpc.ChannelPicker;
import rpc.ChannelState;
import rpc.ProxiedSocketAddress;
import rpc.SecurityLevel;
import rpc.SyncContext;
import rpc.TlsInfo;

import rpcimpl.BalancerHelper;
import channel.ChannelCore;
import rpcimpl.ClientCallState;
import rpcimpl.RpcUtil;
import rpcimpl.SecurityKeys;
import rpcimpl.ServerStreamState;

import rpcsocket.ClosedSource;
import rpcsocket.FrameHandler;
import rpcsocket.SocketSink;
import rpcsocket.SocketTransport;
import rpcsocket.TlsUpgrader;

import framing.ErrorCode;
import framing.FrameReader;

import iobytes.ByteSource;
import iostreams.Streams;

import attrs.AttributeBuilder;
import posting.ResultTask;
import logging.LogChannel;
import checks.Preconditions;

import messaging.CloudMessage;
import messaging.DirectExecutor;
import messaging.LatchCountDown;
import messaging.MessageRequest;
import messaging.MessengerClient;

import tasks.Task;
import asyncutil.TaskUtils;

import provider.ReplyConsumer;
import function.ValueConsumer;

import outlier.DetectionBalancer;
import outlier.DetectionConfig;
import outlier.EjectionAlgorithm;
import outlier.EndpointTracker;
import outlier.TrackerMap;

import effects.ViewStateApplier;
import jobs.JobHelper;
import futures.ResultFuture;

import work.ExecutionListener;
import work.WorkScheduler;
import work.WorkToken;
import workmodel.WorkId;
import worklog.WorkLogger;
import workutil.ComponentToggler;
import workextras.StartParams;

import inappdisplay.ActionListener;
import inappdisplay.DismissListener;
import inappdisplay.ImageCallback;
import inappdisplay.MessageDisplay;

import inappmodel.BannerMessage;
import inappmodel.CardMessage;
import inappmodel.ImageData;
import inappmodel.ImageOnlyMessage;
import inappmodel.InAppMessage;
import inappmodel.MessageAction;
import inappmodel.ModalMessage;

import inappbinding.BindingWrapper;

import inappsupport.ImageLoadListener;
import inappsupport.ImageLoader;
import inappsupport.Logging;

import imagemodel.HeaderedUrl;
import imagemodel.HeadersBuilder;
import imagemodel.RequestHeaders;
import imagemodel.StringHeaderFactory;
import imagecache.CachePolicy;
import imageopts.RequestOptionsSet;

import builder.AdRequestBuilder;
import adcallback.LoadCallback;
import adevents.AdEventBridge;
import adrequest.AdRequest;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.U_2;
import androidx.work.impl.background.systemalarm.ConstraintProxies;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.ads.F9_2;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.Kl;
import com.google.android.gms.internal.ads.wb;
import com.google.android.gms.internal.measurement.R1_2;
import com.google.android.gms.internal.measurement.T0_2;
import com.google.android.gms.internal.measurement.V_2;
import com.google.firebase.inappmessaging.model.MessageType;

import app.service.AppContext;
import app.service.AppLogger;
import app.service.CacheEntryFactory;
import app.service.ClientCallback;
import app.service.ConfigHolder;
import app.service.ConfigManager;
import app.service.ConfigStore;
import app.service.ConsentType;
import app.service.EventBundleRequest;
import app.service.EventConverter;
import app.service.EventParams;
import app.service.EventSubscription;
import app.service.FetchCallback;
import app.service.ImageRequestHandle;
import app.service.JobClient;
import app.service.MeasurementEngine;
import app.service.NetworkClient;
import app.service.PackageRequest;
import app.service.RemoteEventService;
import app.service.ServiceBinder;
import app.service.ServiceConnector;
import app.media.TypedHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import adparcel.AdRequestParcel;

/* Runnable whose job is chosen by taskId; first, second and third hold that job's arguments. */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run() and toString(). Ids 0 to 25 have their own cases, and every
     * other value reaches the default branch, which treats first as an AdEventBridge. Because the
     * field is final, the job cannot change after construction, while the slots can.
     */
    public final int taskId;
    /**
     * Argument slots whose types depend on taskId. For example, task 18 expects the URL here, the
     * callback in second and the NetworkClient in third. They are public and are only read when
     * run() or toString() executes, so they may be filled after construction.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Leaves all three slots null, so the caller has to assign every slot its task reads before
     * run(); each branch casts at least one slot.
     */
    public TaskRunnable(int i) {
        this.taskId = i;
    }

    /**
     * Waits for the latch in first, then opens the transport's socket, either directly or through
     * an HTTP proxy and optionally upgraded to TLS. It hands the socket's output to the SocketSink
     * in second and records addresses and session in the transport's attributes. On every exit
     * path the transport in third gets a FrameHandler: after success it reads the socket, after a
     * failure it reads the empty source, so the read side is never left unset.
     */
    private final void connectSocket() {
        // An interrupt ends the wait early. The interrupt flag is set again so callers and later
        // blocking calls can still see it, and the connect proceeds anyway.
        try {
            ((CountDownLatch) first).await();
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        }
        // Reads from an empty source until the socket has been connected.
        ByteSource source = Streams.buffer(new ClosedSource());
        SocketTransport transport = (SocketTransport) third;
        SSLSession session;
        try {
            ProxiedSocketAddress proxiedAddress = transport.proxiedAddress;
            Socket socket;
            // Without a proxy, the socket connects straight to the transport's address and port.
            // With a proxy, only an InetSocketAddress is accepted. Any other type throws a
            // CallStatusException with FAILURE and the class name, which the first catch turns
            // into a shutdown with INTERNAL_ERROR.
            if (proxiedAddress == null) {
                socket = transport.socketFactory.createSocket(transport.address.getAddress(), transport.address.getPort());
            } else {
                SocketAddress socketAddress = proxiedAddress.proxyAddress;
                if (!(socketAddress instanceof InetSocketAddress)) {
                    throw new CallStatusException(CallStatus.FAILURE.withDescription("Unsupported SocketAddress implementation " + String.valueOf(transport.proxiedAddress.proxyAddress.getClass())));
                }
                InetSocketAddress inetSocketAddress = (InetSocketAddress) socketAddress;
                socket = SocketTransport.createHttpProxySocket(transport, proxiedAddress.targetAddress, inetSocketAddress, proxiedAddress.username, proxiedAddress.password);
            }
            SSLSocketFactory sslSocketFactory = transport.sslSocketFactory;
            if (sslSocketFactory != null) {
                String authority = transport.authority;
                URI uri = RpcUtil.authorityToUri(authority);
                // The host given to the TLS upgrade is the one parsed from the authority, or the
                // raw authority string when parsing yields no host. The port comes from
                // portForTls() and the connection spec is passed through unchanged.
                SSLSocket sslSocket = TlsUpgrader.upgrade(sslSocketFactory, socket, uri.getHost() != null ? uri.getHost() : authority, transport.portForTls(), transport.connectionSpec);
                socket = sslSocket;
                // The session is kept for the attributes below. Without an SSL socket factory it
                // stays null, which marks the connection as having no security.
                session = sslSocket.getSession();
            } else {
                session = null;
            }
            // Nagle's algorithm is disabled so small frames are sent without delay. Only after
            // this point is source switched from the empty placeholder to the socket's input, so
            // any failure above leaves the frame handler reading nothing.
            socket.setTcpNoDelay(true);
            source = Streams.buffer(Streams.sourceOf(socket));
            ((SocketSink) second).connect(Streams.sinkOf(socket), socket);
            AttributeSet attributes = transport.attributes;
            // Copies the existing attributes and overrides four keys. The security level is NONE
            // for a plain socket and PRIVACY_AND_INTEGRITY whenever a TLS session exists. The
            // built set replaces the transport's attributes as a whole.
            AttributeBuilder attributeBuilder = new AttributeBuilder(attributes, 6);
            attributeBuilder.set(ChannelLog.REMOTE_ADDRESS_KEY, socket.getRemoteSocketAddress());
            attributeBuilder.set(ChannelLog.LOCAL_ADDRESS_KEY, socket.getLocalSocketAddress());
            attributeBuilder.set(ChannelLog.SSL_SESSION_KEY, session);
            attributeBuilder.set(SecurityKeys.SECURITY_LEVEL, session == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
            transport.attributes = attributeBuilder.build();
        } catch (CallStatusException e) {
            transport.shutdownWithError(0, ErrorCode.INTERNAL_ERROR, e.status);
            transport.frameHandler = new FrameHandler(transport, new FrameReader(source));
            return;
        } catch (Exception e2) {
            transport.handleException(e2);
            transport.frameHandler = new FrameHandler(transport, new FrameReader(source));
            return;
        } catch (Throwable th) {
            transport.frameHandler = new FrameHandler(transport, new FrameReader(source));
            throw th;
        }
        transport.frameHandler = new FrameHandler(transport, new FrameReader(source));
        synchronized (transport.lock) {
            if (session != null) {
                new TlsInfo(session);
            }
        }
    }

    /**
     * Requests the URL in first on a worker thread, which checkOnWorkerThread enforces. Status,
     * body and headers go to deliverHttpResult exactly once, whether the call succeeds, fails with
     * an IOException or throws something else. The connection is disconnected before delivery on
     * each path.
     */
    private final void fetchHttpResponse() {
        ConfigManager configManager = ((AppContext) ((NetworkClient) third).appContext).configManager;
        AppContext.ensureReady(configManager);
        configManager.checkOnWorkerThread();
        // These stay 0 and null when the failure happens before a response arrives, for example
        // when openConnection throws, so the receiver sees status 0 with no headers.
        int responseCode = 0;
        HttpURLConnection httpURLConnection = null;
        Map<String, List<String>> headerFields = null;
        byte[] body;
        try {
            URL url = (URL) first;
            synchronized (V_2.class) {
            }
            URLConnection urlConnection = url.openConnection();
            // A URL whose connection is not HTTP, such as a file URL, ends here as an IOException
            // delivered with status 0 and no body.
            if (!(urlConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            HttpURLConnection httpURLConnection2 = (HttpURLConnection) urlConnection;
            httpURLConnection2.setDefaultUseCaches(false);
            // The connect timeout is 60000 ms and the read timeout 61000 ms. Redirects are not
            // followed, so a 3xx status and its headers reach the receiver unchanged.
            httpURLConnection2.setConnectTimeout(60000);
            httpURLConnection2.setReadTimeout(61000);
            httpURLConnection2.setInstanceFollowRedirects(false);
            httpURLConnection2.setDoInput(true);
            httpURLConnection = httpURLConnection2;
            responseCode = httpURLConnection.getResponseCode();
            headerFields = httpURLConnection.getHeaderFields();
            body = NetworkClient.readBody(httpURLConnection);
        } catch (IOException e) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverHttpResult(responseCode, e, null, headerFields);
            return;
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            deliverHttpResult(responseCode, null, null, headerFields);
            throw th;
        }
        httpURLConnection.disconnect();
        deliverHttpResult(responseCode, null, body, headerFields);
    }

    /**
     * Requests the app instance id while holding the monitor of the AtomicReference in first, then
     * wakes a thread waiting on that monitor. If analytics storage consent is denied, the id is
     * cleared in the identity store, the cached value and the reference. If no remote service is
     * connected, the reference is left as it was. Otherwise the remote call with the
     * ClientCallback in second fills the reference, and a non-null id is also stored in both
     * places before the connector is marked active.
     */
    private final void fetchAppInstanceId() {
        AtomicReference atomicReference = (AtomicReference) first;
        // notify() is only legal while holding this monitor. That is why every branch, including
        // the RemoteException and Throwable handlers, calls it inside the synchronized block, so a
        // waiter is woken on every outcome.
        synchronized (atomicReference) {
            try {
                try {
                    if (!((ServiceConnector) third).storage().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        ((ServiceConnector) third).logger().info.log("Analytics storage consent denied; will not get app instance id");
                        ((ServiceConnector) third).identityStore().setAppInstanceId(null);
                        ((ServiceConnector) third).storage().cachedInstanceId.set(null);
                        ((AtomicReference) first).set(null);
                        ((AtomicReference) first).notify();
                    } else {
                        ServiceConnector connector = (ServiceConnector) third;
                        RemoteEventService remoteEventService = connector.remoteService;
                        if (remoteEventService == null) {
                            connector.logger().error.log("Failed to get app instance id");
                            ((AtomicReference) first).notify();
                        } else {
                            Preconditions.checkNotNull((ClientCallback) second);
                            ((AtomicReference) first).set(remoteEventService.getAppInstanceIdString((ClientCallback) second));
                            String appInstanceId = (String) ((AtomicReference) first).get();
                            if (appInstanceId != null) {
                                ((ServiceConnector) third).identityStore().setAppInstanceId(appInstanceId);
                                ((ServiceConnector) third).storage().cachedInstanceId.set(appInstanceId);
                            }
                            ((ServiceConnector) third).markActive();
                            ((AtomicReference) first).notify();
                        }
                    }
                } catch (RemoteException e) {
                    ((ServiceConnector) third).logger().error.logArg(e, "Failed to get app instance id");
                    ((AtomicReference) first).notify();
                }
            } catch (Throwable th) {
                ((AtomicReference) first).notify();
                throw th;
            }
        }
    }

    /**
     * Stores the arguments in slot order: obj in first, obj2 in second, obj3 in third.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.taskId = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Takes the same three objects as the four-argument constructor but rotates them: obj goes to
     * third, obj2 to first and obj3 to second.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.taskId = i;
        this.third = obj;
        this.first = obj2;
        this.second = obj3;
    }

    /**
     * Wraps the outcome in a ResultTask that points back at this runner and posts it to the
     * scheduler of the NetworkClient in third. The result is therefore handled there rather than
     * on the thread that did the fetch.
     */
    public void deliverHttpResult(int i, IOException iOException, byte[] bArr, Map map) {
        ConfigManager configManager = ((NetworkClient) third).scheduler();
        ResultTask resultTask = new ResultTask(4);
        resultTask.runner = this;
        resultTask.responseCode = i;
        resultTask.error = iOException;
        resultTask.body = bArr;
        configManager.post(resultTask);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case reads the slots in the layout its constructor call set up; ids without a case
        // fall to default.
        switch (this.taskId) {
            // Serves a cached entry or queues the request. The cache key is whether the WebView in
            // second accepts third-party cookies; when second is not a WebView or no CookieManager
            // is available, the key is false.
            case 0: {
                CookieGate cookieGate = (CookieGate) first;
                boolean acceptsThirdPartyCookies = false;
                if (second instanceof WebView) {
                    CookieManager cookieManager = CacheEntryFactory.cookieManager();
                    if (cookieManager != null) {
                        acceptsThirdPartyCookies = cookieManager.acceptThirdPartyCookies((WebView) second);
                    }
                }
                CookieCacheEntry cacheEntry = (CookieCacheEntry) cookieGate.cachedEntries.get(Boolean.valueOf(acceptsThirdPartyCookies));
                Pair pair = (Pair) third;
                if (cacheEntry != null) {
                    // An entry is reused only while its expiry lies in the future. For example, an
                    // entry expiring at 5000 while the clock reads 6000 is skipped, and the pair
                    // in third is queued instead.
                    if (cacheEntry.expiresAtMillis > System.currentTimeMillis()) {
                        cookieGate.deliver(cacheEntry, pair, true);
                        return;
                    }
                }
                // Pending pairs are grouped per cookie key. The list is created on first use, and
                // a pair already present is appended again rather than merged.
                HashMap map = cookieGate.pendingRequests;
                Boolean cookieKey = Boolean.valueOf(acceptsThirdPartyCookies);
                List arrayList = (List) map.get(cookieKey);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                    cookieGate.pendingRequests.put(cookieKey, arrayList);
                }
                arrayList.add(pair);
                return;
            }
            case 1: {
                // Writes the WebView's third-party cookie setting into the Bundle from second as
                // accept_3p_cookie, defaulting to false without a CookieManager. It then loads an
                // ad for the context with that bundle as extras. The bundle is changed in place,
                // so the caller's reference sees the flag.
                CookieRequest cookieRequest = (CookieRequest) first;
                CookieManager cookieManager = CacheEntryFactory.cookieManager();
                boolean acceptsThirdPartyCookies = false;
                if (cookieManager != null) {
                    acceptsThirdPartyCookies = cookieManager.acceptThirdPartyCookies(cookieRequest.webView);
                }
                Bundle bundle = (Bundle) second;
                bundle.putBoolean("accept_3p_cookie", acceptsThirdPartyCookies);
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder(18);
                adRequestBuilder.addExtras(bundle);
                TypedHolder.loadAd(cookieRequest.context, new AdRequest(adRequestBuilder), (LoadCallback) third);
                return;
            }
            case 2: {
                // Copies the map read from first so the additions below leave that map untouched.
                // Null and empty strings are skipped because ConcurrentHashMap rejects null keys
                // and values. Pairs from third are applied in order, so a later pair wins over an
                // earlier one, and over action, on the same key.
                HashMap baseParams = ((Kl) first).a;
                ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap(baseParams);
                if (!TextUtils.isEmpty("action")) {
                    String action = (String) second;
                    if (!TextUtils.isEmpty(action)) {
                        concurrentHashMap.put("action", action);
                    }
                }
                for (int i = 0; i < ((Pair[]) third).length; i++) {
                    String key = (String) ((Pair[]) third)[i].first;
                    String value = (String) ((Pair[]) third)[i].second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        concurrentHashMap.put(key, value);
                    }
                }
                ((Kl) first).a(concurrentHashMap, false);
                return;
            }
            case 3: {
                // requestParcel stays null when no AdRequest was supplied.
                AdRequest adRequest = (AdRequest) second;
                AdRequestParcel requestParcel = null;
                if (adRequest != null) {
                    requestParcel = adRequest.parcel;
                }
                new wb((Context) first, requestParcel).f((LoadCallback) third);
                return;
            }
            case 4: {
                // Acknowledges a received cloud message. The id comes from google.message_id,
                // falling back to message_id. When neither is present, a task already completed
                // with null is used, so the latch is still counted down.
                CloudMessage cloudMessage = (CloudMessage) second;
                Intent intent = cloudMessage.intent;
                String messageId = intent.getStringExtra("google.message_id");
                Task pendingTask;
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    pendingTask = TaskUtils.forResult(null);
                } else {
                    Bundle bundle2 = new Bundle();
                    Intent intent1 = cloudMessage.intent;
                    String messageId2 = intent1.getStringExtra("google.message_id");
                    bundle2.putString("google.message_id", messageId2 == null ? intent1.getStringExtra("message_id") : messageId2);
                    Integer productId = null;
                    Intent intent2 = cloudMessage.intent;
                    // The product id is copied only when the extra exists; otherwise getIntExtra
                    // would report its default of 0 as if it were a real id.
                    if (intent2.hasExtra("google.product_id")) {
                        productId = Integer.valueOf(intent2.getIntExtra("google.product_id", 0));
                    }
                    if (productId != null) {
                        bundle2.putInt("google.product_id", productId.intValue());
                    }
                    bundle2.putBoolean("supports_message_handled", true);
                    // The request id is read and incremented under the client's lock, so two
                    // concurrent sends never share an id.
                    MessengerClient messengerClient = MessengerClient.getInstance((Context) first);
                    int requestId;
                    synchronized (messengerClient) {
                        requestId = messengerClient.nextRequestId++;
                    }
                    pendingTask = messengerClient.send(new MessageRequest(requestId, 2, bundle2, 0));
                }
                // The latch in third is counted down when the task completes. A thread waiting on
                // it therefore unblocks after the send finishes, and also when there was nothing
                // to send.
                pendingTask.addListener(DirectExecutor.INSTANCE, new LatchCountDown((CountDownLatch) third));
                return;
            }
            case 5: {
                // Runs the Callable from first on the current thread and posts its result through
                // the Handler in third, so the consumer in second runs on the handler's thread.
                Object result = null;
                try {
                    result = ((Callable) first).call();
                } catch (Exception unused) {
                    // A failed call posts a null result.
                }
                ((Handler) third).post(new Gx((ReplyConsumer) (ValueConsumer) second, 11, result));
                return;
            }
            case 6:
                // The view in first is prepared with second before the animator in third starts.
                ViewAnimations.prepare((View) first, (R1_2) second);
                ((ValueAnimator) third).start();
                return;
            case 7:
                ((SyncContext) third).execute((SyncTask) first);
                return;
            case 8:
                ((ServerStreamState) third).listener.dispatch((ChannelLog) first, (CallMetadata) second);
                return;
            case 9:
                ((ClientCallState) third).listener.onClose((CallStatus) first, (CallMetadata) second);
                return;
            case 10: {
                // Applies a new picker only when the helper in third is still the channel's
                // current helper; updates from a replaced helper are dropped. The buffered
                // transport is reprocessed with the new picker. A SHUTDOWN state still installs
                // the picker but is neither logged nor passed to the state tracker.
                BalancerHelper balancerHelper = (BalancerHelper) third;
                ChannelCore channel = balancerHelper.channel;
                if (balancerHelper == channel.balancerHelper) {
                    ChannelPicker picker = (ChannelPicker) first;
                    channel.picker = picker;
                    channel.bufferedTransport.reprocess(picker);
                    ChannelState state = (ChannelState) second;
                    if (state != ChannelState.SHUTDOWN) {
                        balancerHelper.channel.channelLogger.log(2, "Entering {0} state with picker: {1}", state, picker);
                        balancerHelper.channel.stateTracker.setState(state);
                    }
                }
                return;
            }
            case 11:
                connectSocket();
                return;
            case 12: {
                // Runs one outlier detection pass in four steps: stamp the time, rotate each
                // tracker's counters, run the configured ejection algorithms, then decay ejection
                // counts and lift expired ejections.
                DetectionBalancer detectionBalancer = (DetectionBalancer) third;
                detectionBalancer.detectionTime = detectionBalancer.ticker.read();
                for (EndpointTracker tracker : (Collection<EndpointTracker>) ((HashMap) ((DetectionBalancer) third).trackerMap.trackers).values()) {
                    // The inactive counters are zeroed and then swapped with the active ones. The
                    // counts gathered since the last pass become the inactive set, and collection
                    // restarts from zero.
                    R1_2 inactiveCounter = tracker.inactiveCounter;
                    ((AtomicLong) inactiveCounter.C).set(0L);
                    ((AtomicLong) inactiveCounter.D).set(0L);
                    R1_2 previousActive = tracker.activeCounter;
                    tracker.activeCounter = tracker.inactiveCounter;
                    tracker.inactiveCounter = previousActive;
                }
                // Algorithms are built only for the configs present, primary before secondary.
                // They run in that order against the same detection time.
                DetectionConfig config = (DetectionConfig) first;
                ChannelLog channelLog = (ChannelLog) second;
                Log2 log2 = LoggerHolder.DEFAULT;
                ListBuilder listBuilder = new ListBuilder(0);
                if (config.primaryConfig != null) {
                    listBuilder.add(new EjectionAlgorithm(config, channelLog, 1));
                }
                if (config.secondaryConfig != null) {
                    listBuilder.add(new EjectionAlgorithm(config, channelLog, 0));
                }
                ReadOnlyListIterator iterator = listBuilder.build().listIterator(0);
                while (iterator.hasNext()) {
                    EjectionAlgorithm algorithm = (EjectionAlgorithm) iterator.next();
                    DetectionBalancer balancer = (DetectionBalancer) third;
                    algorithm.eject(balancer.trackerMap, balancer.detectionTime);
                }
                DetectionBalancer balancer = (DetectionBalancer) third;
                TrackerMap trackerMap = balancer.trackerMap;
                Long detectionTime = balancer.detectionTime;
                for (EndpointTracker tracker : (Collection<EndpointTracker>) ((HashMap) trackerMap.trackers).values()) {
                    // A tracker that is not ejected loses one from its ejection count, never going
                    // below 0, so repeated passes without ejection shrink the backoff.
                    if (!tracker.isEjected()) {
                        int count = tracker.ejectionCount;
                        tracker.ejectionCount = count == 0 ? 0 : count - 1;
                    }
                    if (tracker.isEjected()) {
                        // An ejected tracker is restored once now is past ejectionTime plus
                        // min(baseEjectionTime × ejectionCount, max(baseEjectionTime,
                        // maxEjectionTime)). For example, base 30000, max 300000, count 3 and
                        // ejection at 1000 give a limit of 91000. With count 20, the product
                        // 600000 is capped at 300000. Times are compared in the ticker's units.
                        long now = detectionTime;
                        long maxEjection = Math.max(tracker.config.baseEjectionTime.longValue(), tracker.config.maxEjectionTime.longValue());
                        long ejectedAt = tracker.ejectionTime;
                        if (now > Math.min(tracker.config.baseEjectionTime.longValue() * tracker.ejectionCount, maxEjection) + ejectedAt) {
                            tracker.unEject();
                        }
                    }
                }
                return;
            }
            case 13: {
                // The operation runs only while it is still in the pending list, and it is removed
                // first, so a second run of the same runnable does nothing.
                List list = (List) first;
                U_2 operation = (U_2) second;
                if (list.contains(operation)) {
                    list.remove(operation);
                    ViewStateApplier.apply(operation.c.f0, operation.a);
                }
                return;
            }
            case 14:
                ((ServiceBinder) third).engine.ensureStarted();
                if (((EventSubscription) first).property.value() == null) {
                    ((ServiceBinder) third).engine.clearSubscription((EventSubscription) first, (ClientCallback) second);
                    return;
                } else {
                    ((ServiceBinder) third).engine.saveSubscription((EventSubscription) first, (ClientCallback) second);
                    return;
                }
            case 15:
                ((ServiceBinder) third).engine.ensureStarted();
                ((ServiceBinder) third).engine.logEventForPackage((PackageRequest) first, (String) second);
                return;
            case 16: {
                // Filters, optionally rewrites, and then processes one event for the client in
                // second.
                ServiceBinder serviceBinder = (ServiceBinder) third;
                PackageRequest event = (PackageRequest) first;
                MeasurementEngine engine = serviceBinder.engine;
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // renamed to _cmpx, keeping params, origin and timestamp. Events without params or
                // with an empty bundle are left as they are.
                if ("_cmp".equals(event.name)) {
                    EventParams eventParams = event.params;
                    if (eventParams != null) {
                        BaseBundle paramBundle = eventParams.bundle;
                        if (paramBundle.size() != 0) {
                            String campaignSource = paramBundle.getString("_cis");
                            if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                                engine.logger().debug.logArg(event.toString(), "Event has been filtered ");
                                event = new PackageRequest("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                String eventName = event.name;
                ConfigStore configStore = engine.configStore;
                EventConverter converter = engine.eventConverter;
                MeasurementEngine.checkInitialized(configStore);
                ClientCallback clientCallback = (ClientCallback) second;
                String packageName = clientCallback.packageName;
                // The per-package path is tried only when all three conditions hold: the client
                // has a package name, a stored config for it exists with a non-zero r(), and an
                // evaluator is cached for it. In every other case the event goes straight to
                // processEvent at the end.
                if (!TextUtils.isEmpty(packageName)) {
                    T0_2 eesConfig = (T0_2) configStore.eesConfigs.getOrDefault(packageName, null);
                    if (eesConfig != null && eesConfig.r() != 0) {
                        LogChannel verboseLog = engine.logger().verbose;
                        String configPackage = clientCallback.packageName;
                        verboseLog.logArg(configPackage, "EES config found for");
                        ConfigStore configStore2 = engine.configStore;
                        MeasurementEngine.checkInitialized(configStore2);
                        com.google.android.gms.internal.measurement.w_2 evaluator = null;
                        if (!TextUtils.isEmpty(configPackage)) {
                            evaluator = (com.google.android.gms.internal.measurement.w_2) configStore2.evaluatorCache.get(configPackage);
                        }
                        if (evaluator == null) {
                            engine.logger().verbose.logArg(configPackage, "EES not loaded for");
                        } else {
                            boolean eesApplied = false;
                            // The event's params are copied into a map, and its name is translated
                            // through ConfigHolder, keeping the original name when no translation
                            // exists. The caught exception type is logged and leaves eesApplied
                            // false.
                            try {
                                MeasurementEngine.checkInitialized(converter);
                                HashMap paramMap = EventConverter.bundleToMap(event.params.copyBundle(), true);
                                String mappedName = ConfigHolder.translate(eventName, ConfigHolder.fromNames, ConfigHolder.toNames);
                                String eesName = mappedName == null ? eventName : mappedName;
                                Object defaults = com.google.android.gms.internal.measurement.d_2.d;
                                eesApplied = evaluator.b(new com.google.android.gms.internal.measurement.d_2(eesName, event.timestamp, paramMap));
                            } catch (com.google.android.gms.internal.measurement.K_2 unused) {
                                engine.logger().error.logArgs(clientCallback.appId, eventName, "EES error. appId, eventName");
                            }
                            // When the evaluator accepts the event, the edited form is processed
                            // if the state's two compared values differ, and the original
                            // otherwise. Every event in the state's created list follows, and the
                            // method returns without reaching the final processEvent. Otherwise
                            // the original event is processed once at the end.
                            if (eesApplied) {
                                com.google.android.gms.internal.measurement.c_2 eventState = evaluator.c;
                                boolean edited = !eventState.b.equals(eventState.a);
                                com.google.android.gms.internal.measurement.c_2 eventState2 = evaluator.c;
                                if (edited) {
                                    engine.logger().verbose.logArg(eventName, "EES edited event");
                                    MeasurementEngine.checkInitialized(converter);
                                    serviceBinder.processEvent(EventConverter.toEventParcel(eventState2.b), clientCallback);
                                } else {
                                    serviceBinder.processEvent(event, clientCallback);
                                }
                                if (!evaluator.c.c.isEmpty()) {
                                    for (com.google.android.gms.internal.measurement.d_2 createdEvent : (ArrayList<com.google.android.gms.internal.measurement.d_2>) eventState2.c) {
                                        engine.logger().verbose.logArg(createdEvent.a, "EES logging created event");
                                        MeasurementEngine.checkInitialized(converter);
                                        serviceBinder.processEvent(EventConverter.toEventParcel(createdEvent), clientCallback);
                                    }
                                }
                                return;
                            }
                            engine.logger().verbose.logArg(eventName, "EES was not applied to event");
                        }
                    }
                }
                serviceBinder.processEvent(event, clientCallback);
                return;
            }
            case 17:
                ((ServiceBinder) third).engine.ensureStarted();
                // Starts the engine, then clears the named property when the request's value is
                // null, otherwise saves it.
                if (((EventBundleRequest) first).value() == null) {
                    ((ServiceBinder) third).engine.clearProperty(((EventBundleRequest) first).name, (ClientCallback) second);
                    return;
                } else {
                    ((ServiceBinder) third).engine.saveProperty((EventBundleRequest) first, (ClientCallback) second);
                    return;
                }
            case 18:
                fetchHttpResponse();
                return;
            case 19:
                fetchAppInstanceId();
                return;
            case 20: {
                // Performs the same lookup as fetchAppInstanceId but without a shared reference.
                // The finally block hands the id to the receiver in second on every path, so
                // consent denial, a missing service or a RemoteException all deliver null.
                String appInstanceId = null;
                try {
                    try {
                        if (!((ServiceConnector) third).storage().consentState().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            ((ServiceConnector) third).logger().info.log("Analytics storage consent denied; will not get app instance id");
                            ((ServiceConnector) third).identityStore().setAppInstanceId(null);
                            ((ServiceConnector) third).storage().cachedInstanceId.set(null);
                            return;
                        }
                        ServiceConnector connector = (ServiceConnector) third;
                        RemoteEventService remoteEventService = connector.remoteService;
                        if (remoteEventService == null) {
                            connector.logger().error.log("Failed to get app instance id");
                            return;
                        }
                        Preconditions.checkNotNull((ClientCallback) first);
                        appInstanceId = remoteEventService.getAppInstanceIdString((ClientCallback) first);
                        if (appInstanceId != null) {
                            ((ServiceConnector) third).identityStore().setAppInstanceId(appInstanceId);
                            ((ServiceConnector) third).storage().cachedInstanceId.set(appInstanceId);
                        }
                        ((ServiceConnector) third).markActive();
                        return;
                    } catch (RemoteException e) {
                        ((ServiceConnector) third).logger().error.logArg(e, "Failed to get app instance id");
                        return;
                    }
                } finally {
                    ((ServiceConnector) third).dispatcher().deliverAppInstanceId(appInstanceId, (com.google.android.gms.internal.measurement.Z_2) second);
                }
            }
            case 21:
                ((AppLogger) second).verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobClient) ((JobHelper) first).client).finishJob((JobParameters) third);
                return;
            case 22: {
                // Stays true when the future fails or the wait is interrupted.
                boolean outcome = true;
                try {
                    outcome = ((Boolean) ((ResultFuture) third).get()).booleanValue();
                } catch (InterruptedException | ExecutionException unused) {
                }
                ((ExecutionListener) first).onExecuted((WorkId) second, outcome);
                return;
            }
            case 23:
                try {
                    // Each proxy flag defaults to false, so a missing extra disables that
                    // constraint proxy component.
                    Intent intent = (Intent) first;
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    StringBuilder message = new StringBuilder("Updating proxies: (BatteryNotLowProxy (");
                    message.append(batteryNotLow);
                    message.append("), BatteryChargingProxy (");
                    message.append(batteryCharging);
                    message.append("), StorageNotLowProxy (");
                    message.append(storageNotLow);
                    message.append("), NetworkStateProxy (");
                    message.append(networkState);
                    message.append("), ");
                    WorkLogger.get().debug("ConstrntProxyUpdtRecvr", message.toString());
                    // Components are toggled in a fixed order. The finally block finishes the
                    // pending broadcast result even when a toggle throws.
                    ComponentToggler.setEnabled((Context) second, ConstraintProxies.BATTERY_NOT_LOW, batteryNotLow);
                    ComponentToggler.setEnabled((Context) second, ConstraintProxies.BATTERY_CHARGING, batteryCharging);
                    ComponentToggler.setEnabled((Context) second, ConstraintProxies.STORAGE_NOT_LOW, storageNotLow);
                    ComponentToggler.setEnabled((Context) second, ConstraintProxies.NETWORK_STATE, networkState);
                    return;
                } finally {
                    ((BroadcastReceiver.PendingResult) third).finish();
                }
            case 24: {
                // Shows the in-app message held by the display in third, using the Activity in
                // first and the binding in second. If the display has no message, nothing happens.
                MessageDisplay display = (MessageDisplay) third;
                if (display.message != null) {
                    Activity activity = (Activity) first;
                    DismissListener dismissListener = new DismissListener(display, activity);
                    HashMap actionListeners = new HashMap();
                    InAppMessage message = display.message;
                    ArrayList actions = new ArrayList();
                    MessageAction mainAction;
                    // A card contributes both its primary and secondary actions. Banners, modals
                    // and image-only messages contribute their single action. Any other type
                    // contributes a newly built action made from null arguments.
                    switch (message.type) {
                        case BANNER:
                            mainAction = ((BannerMessage) message).action;
                            break;
                        case MODAL:
                            mainAction = ((ModalMessage) message).action;
                            break;
                        case IMAGE_ONLY:
                            mainAction = ((ImageOnlyMessage) message).action;
                            break;
                        case CARD: {
                            CardMessage card = (CardMessage) message;
                            actions.add(card.primaryAction);
                            mainAction = card.secondaryAction;
                            break;
                        }
                        default:
                            mainAction = new MessageAction(null, null);
                            break;
                    }
                    actions.add(mainAction);
                    // An action maps to an ActionListener only if it has a non-empty URL. Null
                    // actions and actions without a URL map to the shared dismiss listener; a null
                    // action is a valid HashMap key.
                    for (MessageAction action : (ArrayList<MessageAction>) actions) {
                        Object actionListener;
                        if (action != null && !TextUtils.isEmpty(action.actionUrl)) {
                            actionListener = new ActionListener(display, action, activity);
                        } else {
                            Logging.warn("No action url found for action. Treating as dismiss.");
                            actionListener = dismissListener;
                        }
                        actionListeners.put(action, actionListener);
                    }
                    BindingWrapper bindingWrapper = (BindingWrapper) second;
                    // inflate may return a layout listener. When it does, the listener is
                    // registered on the image view's tree observer and also given to the
                    // ImageCallback below.
                    ViewTreeObserver.OnGlobalLayoutListener layoutListener = bindingWrapper.inflate(actionListeners, dismissListener);
                    if (layoutListener != null) {
                        bindingWrapper.imageView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    }
                    InAppMessage shownMessage = display.message;
                    ImageData imageData;
                    if (shownMessage.type == MessageType.CARD) {
                        CardMessage cardMessage = (CardMessage) shownMessage;
                        // For cards, orientation 1 (portrait) keeps the portrait image unless its
                        // URL is missing. In other orientations, the landscape image is preferred
                        // when it has a URL. For example, a landscape screen with only a portrait
                        // URL still shows the portrait image.
                        int orientation = display.application.getResources().getConfiguration().orientation;
                        imageData = cardMessage.portraitImage;
                        ImageData landscapeImage = cardMessage.landscapeImage;
                        if (orientation == 1 ? imageData == null || TextUtils.isEmpty(imageData.imageUrl)
                                : landscapeImage != null && !TextUtils.isEmpty(landscapeImage.imageUrl)) {
                            imageData = landscapeImage;
                        }
                    } else {
                        imageData = shownMessage.imageData();
                    }
                    ImageCallback imageCallback = new ImageCallback(display, bindingWrapper, activity, layoutListener);
                    if (imageData != null && !TextUtils.isEmpty(imageData.imageUrl)) {
                        String imageUrl = imageData.imageUrl;
                        ImageLoader imageLoader = display.imageLoader;
                        Logging.debug("Starting Downloading Image : " + imageUrl);
                        HeadersBuilder headersBuilder = new HeadersBuilder();
                        StringHeaderFactory acceptHeader = new StringHeaderFactory("image/*");
                        int size = headersBuilder.headers.size();
                        HashMap headersCopy = new HashMap(size);
                        for (Map.Entry entry : (Set<Map.Entry>) headersBuilder.headers.entrySet()) {
                            Collection value = (Collection) entry.getValue();
                            ArrayList valueCopy = new ArrayList(value);
                            headersCopy.put(entry.getKey(), valueCopy);
                        }
                        headersBuilder.headers = headersCopy;
                        List acceptValues = (List) headersBuilder.headers.get("Accept");
                        if (acceptValues == null) {
                            acceptValues = new ArrayList();
                            headersBuilder.headers.put("Accept", acceptValues);
                        }
                        acceptValues.add(acceptHeader);
                        Map headers = headersBuilder.headers;
                        RequestHeaders requestHeaders = new RequestHeaders(headers);
                        HeaderedUrl headeredUrl = new HeaderedUrl(imageUrl, requestHeaders);
                        // Builds a Drawable request for the headered URL from the loader's request
                        // manager and applies the default cache and option sets. It attaches a
                        // listener that reports to the display's callbacks and tags the handle
                        // with the activity's simple class name.
                        com.bumptech.glide.g requestManager = imageLoader.requestManager;
                        com.bumptech.glide.f_2 requestBuilder = new com.bumptech.glide.f_2(requestManager.B, requestManager, Drawable.class, requestManager.C);
                        requestBuilder.g0 = headeredUrl;
                        requestBuilder.i0 = true;
                        com.bumptech.glide.f_2 request = (com.bumptech.glide.f_2) requestBuilder.j(CachePolicy.DEFAULT).j(RequestOptionsSet.DEFAULT);
                        ImageRequestHandle requestHandle = new ImageRequestHandle(imageLoader, request);
                        ImageLoadListener loadListener = new ImageLoadListener(display.message, display.callbacks);
                        if (request.h0 == null) {
                            request.h0 = new ArrayList();
                        }
                        request.h0.add(loadListener);
                        requestHandle.tag = activity.getClass().getSimpleName();
                        requestHandle.refresh();
                        request.g();
                        Logging.debug("Downloading Image Placeholder : 2131231243");
                        ImageView imageView = bindingWrapper.imageView();
                        Logging.debug("Downloading Image Callback : " + imageCallback);
                        // The ImageCallback receives the binding's image view and becomes both the
                        // request's target and the handle's recorded target.
                        imageCallback.imageView = imageView;
                        request.q(imageCallback);
                        requestHandle.target = imageCallback;
                        requestHandle.refresh();
                    } else {
                        // Without an image URL, the message is shown directly with no download.
                        imageCallback.showWithoutImage();
                    }
                }
                return;
            }
            case 25:
                ((WorkScheduler) first).tracker.enqueue((WorkToken) second, (StartParams) third);
                return;
            default: {
                // Any other task id forwards the name in second and the map in third to the
                // bridge's listener. Nothing happens while that listener is null.
                F9_2 listener = ((AdEventBridge) first).listener;
                if (listener != null) {
                    listener.a((String) second, (Map) third);
                }
                return;
            }
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Only task 7 gets a custom description, built from second as a Runnable plus a suffix;
        // all other ids use Object's default.
        switch (this.taskId) {
            case 7:
                return ((Runnable) second).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }

    /**
     * Builds task 6: the view goes to first, the third argument to second and the animator to
     * third.
     */
    public TaskRunnable(View view, InsetsInfo insetsInfo, R1_2 r1_2, ValueAnimator valueAnimator) {
        this.taskId = 6;
        this.first = view;
        this.second = r1_2;
        this.third = valueAnimator;
    }

    /**
     * Builds task 18 in the layout that fetchHttpResponse and deliverHttpResult read: the client
     * goes to third, the URL to first and the callback to second. str is checked with
     * checkNotEmpty and is not kept.
     */
    public TaskRunnable(NetworkClient networkClient, String str, URL url, FetchCallback fetchCallback) {
        this.taskId = 18;
        this.third = networkClient;
        Preconditions.checkNotEmpty(str);
        this.first = url;
        this.second = fetchCallback;
    }
}
