/*
 * Bundles many unrelated roles into one class, chosen by kind at construction, and all of them
 * share three untyped slots (primary, secondary and flag) whose meaning depends on the role. The
 * roles include a lock-guarded activity lifecycle tracker and pending-listener queue, transport
 * event callbacks that log and hand work to the transport's executor, a MediaCodec adapter
 * factory, a reflective object-constructor chooser, saved-state attach/restore/save, a noisy-audio
 * receiver toggle and one-shot error reporting. Context-based helpers also build form bodies,
 * start downloads and show ads. Each method casts the slots to the types its own role expects, so
 * it only works on an instance built for that role. Some roles impose an order: Q must precede c,
 * and attach precedes restore.
 */
package app.media2;

import lantevik.welmetro.R;

import app.settings.ui.Log2;

import I5.w_2;

import R4.p_2;

import S7.D_2;
import S7.p0_2;

import T7.I_2;
import T7.Y0_2;
import T7.d2_2;
import T7.r0_2;
import T7.s0_2;
import T7.t0_2;
import T7.v0_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaCodec;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.t_2;
import U1.Recreator;

import com.google.android.gms.internal.ads.Cz;
import com.google.android.gms.internal.ads.E9_2;
import com.google.android.gms.internal.ads.Fx;
import com.google.android.gms.internal.ads.Gx;
import com.google.android.gms.internal.ads.Q5_2;
import com.google.android.gms.internal.ads.a7_2;
import com.google.android.gms.internal.ads.co;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.eo;
import com.google.android.gms.internal.ads.md;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.s5_2;
import com.google.android.gms.internal.ads.t5_2;
import com.google.android.gms.internal.ads.ut;
import com.google.android.gms.internal.ads.vc;

import app.service.AdsInitializer;

import app.listeners.ActionHandler;

import o0.v_2;

import config.AppConstants;

import Z8.ViewInflater;

import builder.AdRequestBuilder;

import adrequest.AdRequest;

import app.interfaces.EpisodeSelectCallback;

import app.model.MediaItem2;

import utils.AppUtils;

import cache.ContentCache;

import w2.TextFormatter;

import http.RequestParams;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Random;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import l0.N_2;
import l0.s_2;

import lantevik.welmetro.activity.DownloadService;

import q3.A0_2;
import q3.J_2;
import q3.r_2;

import z1.H_2;
import z1.x_2;

/**
 * Each interface method here (M, Q, c, q, A, d, i, y, s, next) belongs to one role and casts
 * primary and secondary to that role's types.
 */
public class ApiRequest implements C0.l_2, d2_2, Y0_2, Fx, p_2 {
	// Selects which of the roles below this instance plays.
	public final int kind;
	/**
	 * Role-dependent: a lock object for the lifecycle and queue roles, a Context for the download,
	 * network and ad helpers, the creator Map for createObjectConstructor, a weak Set for the
	 * callback-set role, and the client released by stopAndClear.
	 */
	public Object primary;
	/**
	 * Role-dependent companion to primary: the lazily created lifecycle tracker or pending
	 * ArrayDeque, the transport, the thread supplier used for the buffer enqueuer, the saved-state
	 * registry, the noisy receiver, or the lock object stopAndClear synchronizes on.
	 */
	public Object secondary;
	/**
	 * Role-dependent marker: a one-shot guard for the error reporters, an in-progress marker for
	 * drainQueue, the receiver's registered state, whether attach ran, and, in
	 * createObjectConstructor, whether the Unsafe fallback is allowed.
	 */
	public boolean flag;

	public ApiRequest(Object value) {
		this.kind = 7;
		this.primary = value;
	}

	public ApiRequest(Object secondaryValue, int variant, Object primaryValue) {
		this.kind = variant;
		this.secondary = secondaryValue;
		this.flag = false;
		this.primary = primaryValue;
	}

	public ApiRequest(Object primaryValue, Object secondaryValue, int variant, boolean flag) {
		this.kind = variant;
		this.primary = primaryValue;
		this.secondary = secondaryValue;
		this.flag = false;
	}

	public ApiRequest(Object primaryValue, Object secondaryValue, boolean flag, int variant) {
		this.kind = variant;
		this.primary = primaryValue;
		this.secondary = secondaryValue;
		this.flag = flag;
	}

	/**
	 * kind and secondary are assigned before the variant 11 task reaches the executor, so the task
	 * sees them. Variant 17 keeps the context for the Context helpers. Any other variant gets a
	 * fresh lock object in secondary, which stopAndClear synchronizes on.
	 */
	public ApiRequest(Context context, int variant) {
		this.kind = variant;
		switch (variant) {
			case 11:
				Executor executor = u3.b_2.b;
				this.secondary = executor;
				executor.execute(new Gx(this, 24, context));
				break;
			case 17:
				this.flag = false;
				this.primary = context;
				break;
			default:
				this.secondary = new Object();
				break;
		}
	}

	/**
	 * Kind 8 saved-state role: primary is the owner whose lifecycle attach observes, and secondary
	 * is a fresh registry.
	 */
	public ApiRequest(U1.e_2 owner) {
		this.kind = 8;
		this.primary = owner;
		this.secondary = new U1.d_2();
	}

	public ApiRequest(q0.g source) {
		this.kind = 2;
		this.primary = source;
		this.secondary = new AdsInitializer(15);
	}

	/**
	 * Kind 4: the creator map, the Unsafe switch kept in flag, and the list handed to O5.d_2.g by
	 * createObjectConstructor.
	 */
	public ApiRequest(Map map, boolean flag, List list) {
		this.kind = 4;
		this.primary = map;
		this.flag = flag;
		this.secondary = list;
	}

	/**
	 * The byte is unused and only separates this overload from ApiRequest(int). Cases 9 and 15 put
	 * a fresh lock in primary; the default builds the weak set and strong list used by
	 * removeCallback, cleanUp and the kind 3 toString.
	 */
	public ApiRequest(int variant, byte marker) {
		this.kind = variant;
		switch (variant) {
			case 9:
				this.primary = new Object();
				this.secondary = null;
				this.flag = false;
				break;
			case 11:
				this.secondary = u3.b_2.b;
				break;
			case 14:
				this.primary = new ArrayList();
				this.secondary = Cz.b;
				this.flag = false;
				break;
			case 15:
				this.primary = new Object();
				break;
			case 18:
				break;
			default:
				// Entries in the weak set can vanish once nothing else references them, while the
				// list keeps strong references to items parked by cleanUp.
				this.primary = Collections.newSetFromMap(new WeakHashMap());
				this.secondary = new ArrayList();
				break;
		}
	}

	/**
	 * Always kind 1, the codec-factory role. The variant only parameterizes the two thread
	 * suppliers, and flag starts true so A may pick the alternate enqueuer.
	 */
	public ApiRequest(int variant) {
		this.kind = 1;
		C0.b_2 callbackThreadSupplier = new C0.b_2(variant, 0);
		C0.b_2 queueingThreadSupplier = new C0.b_2(variant, 1);
		this.primary = callbackThreadSupplier;
		this.secondary = queueingThreadSupplier;
		this.flag = true;
	}

	/**
	 * Kind 19: the owner goes to secondary and the listener to primary, which is the layout d
	 * reads.
	 */
	public ApiRequest(H_2 owner, z1.o_2 listener, boolean flag) {
		this.kind = 19;
		this.secondary = owner;
		this.primary = listener;
		this.flag = flag;
	}

	/**
	 * Keeps the application context rather than the given one, so the registered receiver is not
	 * tied to a shorter-lived context.
	 */
	public ApiRequest(Context context, Handler handler, t0.v_2 listener) {
		this.kind = 16;
		this.primary = context.getApplicationContext();
		this.secondary = new t0.a_2(this, handler, listener);
	}

	/**
	 * Runs under the lock held in secondary. A second call finds primary null and does nothing.
	 * After the client's k call, Binder.flushPendingCommands pushes out any binder commands still
	 * queued on this thread.
	 */
	public static void stopAndClear(ApiRequest request) {
		synchronized (request.secondary) {
			N3.f_2 client = (Q5_2) request.primary;
			if (client != null) {
				client.k();
				request.primary = null;
				Binder.flushPendingCommands();
			}
		}
	}

	/**
	 * Interfaces are checked first because Modifier.isAbstract is also true for them. Returns null
	 * for a concrete class.
	 */
	public static String getInstantiationError(Class type) {
		int modifiers = type.getModifiers();
		if (Modifier.isInterface(modifiers)) {
			return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
					.concat(type.getName());
		}
		if (Modifier.isAbstract(modifiers)) {
			StringBuilder message = new StringBuilder();
			message.append("Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: ");
			message.append(type.getName());
			message.append("\nSee ");
			message.append(O5.d_2.e("r8-abstract-class"));
			return message.toString();
		}
		return null;
	}

	/**
	 * Adds username, password and action in that order, with no extra field.
	 */
	public static RequestParams buildLoginBody(String action, String username, String password) {
		z2.c_2 form = new z2.c_2(4);
		form.e(RequestParams.FORM_TYPE);
		form.b("username", username);
		form.b("password", password);
		form.b("action", action);
		return form.c();
	}

	/**
	 * Same body as buildLoginBody, plus one caller-named field added last.
	 */
	public static RequestParams buildLoginBodyWithExtra(String action, String extraKey, String extraValue, String username, String password) {
		z2.c_2 requestParams = new z2.c_2(4);
		requestParams.e(RequestParams.FORM_TYPE);
		requestParams.b("username", username);
		requestParams.b("password", password);
		requestParams.b("action", action);
		requestParams.b(extraKey, extraValue);
		return requestParams.c();
	}

	/**
	 * Sends username and password only, with no action field.
	 */
	public static RequestParams buildCredentialsBody(String username, String password) {
		z2.c_2 form = new z2.c_2(4);
		form.e(RequestParams.FORM_TYPE);
		form.b("username", username);
		form.b("password", password);
		return form.c();
	}

	/**
	 * The tracker is created lazily under the lock, so callbacks can be added before
	 * registerLifecycle runs and still end up on the same tracker.
	 */
	public void registerCallback(t5_2 lifecycleCallbacks) {
		Object lock = this.primary;
		synchronized (lock) {
			if (((s5_2) this.secondary) == null) {
				this.secondary = new s5_2();
			}
			Object tracker = this.secondary;
			((s5_2) tracker).a(lifecycleCallbacks);
		}
	}

	/**
	 * Holds this instance's monitor, the same one dispatchError and the one-shot failure methods
	 * use, so the md's b call cannot interleave with an error being posted.
	 */
	public synchronized void flushQueue() {
		((md) this.secondary).b(null);
	}

	/**
	 * flag is set only after a successful pass, so registration happens at most once per instance.
	 * A call whose context yields no Application logs, returns with flag still false, and leaves a
	 * later call free to retry.
	 */
	public void registerLifecycle(Context context) {
		Object lock = this.primary;
		synchronized (lock) {
			if (!this.flag) {
				Context context2 = context.getApplicationContext();
				// Falls back to the given context when it has no application context.
				if (context2 == null) {
					context2 = context;
				}
				Application application = null;
				if (context2 instanceof Application) {
					application = (Application) context2;
				}
				if (application == null) {
					u3.g.i("Can not cast Context to Application");
					return;
				}
				if (((s5_2) this.secondary) == null) {
					this.secondary = new s5_2();
				}
				s5_2 lifecycle = (s5_2) this.secondary;
				// The tracker's J guards registration on the tracker itself, so a tracker shared
				// through registerCallback is registered with the Application only once.
				if (!lifecycle.J) {
					application.registerActivityLifecycleCallbacks(lifecycle);
					// An Activity context is handed to the tracker directly, because lifecycle
					// callbacks registered now only report later events.
					if (context instanceof Activity) {
						lifecycle.c((Activity) context);
					}
					lifecycle.C = application;
					a7_2 key = d7_2.J0;
					r_2 flags = r_2.d;
					lifecycle.K = (Long) flags.c.a(key);
					lifecycle.J = true;
				}
				this.flag = true;
				return;
			}
		}
	}

	/**
	 * No-op when no tracker has been created yet.
	 */
	public void unregisterCallback(t5_2 lifecycleCallbacks) {
		Object lock = this.primary;
		synchronized (lock) {
			s5_2 lifecycle = (s5_2) this.secondary;
			if (lifecycle == null) {
				return;
			}
			lifecycle.b(lifecycleCallbacks);
		}
	}

	/**
	 * Uses level 1 normally and level 3 when the boolean read with key Q4 from r_2.d is true, then
	 * hands the event to the md in secondary under this instance's monitor.
	 */
	public synchronized void dispatchError(A0_2 adError) {
		int level = 1;
		a7_2 key = d7_2.Q4;
		r_2 flags = r_2.d;
		if (((Boolean) flags.c.a(key)).booleanValue()) {
			level = 3;
		}
		eo event = new eo(level, adError);
		((md) this.secondary).c(event);
	}

	@Override
	public void M() {
		v0_2 transport = (v0_2) this.secondary;
		transport.j.g(2, "READY");
		t0_2 readyTask = new t0_2(this, 0);
		transport.k.execute(readyTask);
	}

	@Override
	public void Q(p0_2 status) {
		v0_2 transport = (v0_2) this.secondary;
		Object serverTransport = this.primary;
		transport.j.h(2, "{0} SHUTDOWN with {1}", ((I_2) serverTransport).c(), v0_2.j(status));
		this.flag = true;
		T7.g shutdownTask = new T7.g(this, 19, status);
		transport.k.execute(shutdownTask);
	}

	@Override
	public void c() {
		// Fails unless Q has already set flag.
		d2.a_2.r("transportShutdown() must be called before transportTerminated().", this.flag);
		v0_2 transport = (v0_2) this.secondary;
		S7.f_2 logger = transport.j;
		D_2 terminated = (I_2) this.primary;
		logger.h(2, "{0} Terminated", terminated.c());
		// Removes the entry keyed by the server transport's id from h.c, then queues the removal
		// task ahead of t0_2 variant 1.
		transport.h.c.remove(Long.valueOf(terminated.c().c));
		s0_2 serverTransport = (s0_2) terminated;
		r0_2 removalTask = new r0_2(transport, serverTransport, false);
		S7.t0_2 executor = transport.k;
		executor.execute(removalTask);
		executor.execute(new t0_2(this, 1));
	}

	@Override
	public C0.c_2 A(C0.k_2 configuration) throws IOException {
		C0.n_2 bufferEnqueuer;
		String codecName = configuration.a.a;
		C0.c_2 adapter = null;
		MediaCodec mediaCodec = null;
		try {
			o0.b_2.b("createCodec:" + codecName);
			mediaCodec = MediaCodec.createByCodecName(codecName);
			int configureFlags;
			if (this.flag) {
				s_2 format = configuration.c;
				// K5.c_2 with configure flag 4 is chosen only when flag is set, v_2.a is at least
				// 34 and N_2.m accepts the format's N. Every other case uses C0.g on secondary's
				// HandlerThread with flags 0.
				if (v_2.a >= 34 && N_2.m(format.N)) {
					bufferEnqueuer = new K5.c_2(mediaCodec, 6);
					configureFlags = 4;
				} else {
					bufferEnqueuer = new C0.g(mediaCodec, (HandlerThread) ((M4.r_2) this.secondary).get());
					configureFlags = 0;
				}
			} else {
				bufferEnqueuer = new C0.g(mediaCodec, (HandlerThread) ((M4.r_2) this.secondary).get());
				configureFlags = 0;
			}
			adapter = new C0.c_2(mediaCodec, (HandlerThread) ((M4.r_2) this.primary).get(), bufferEnqueuer);
			o0.b_2.u();
			C0.c_2.A(adapter, configuration.b, configuration.d, configuration.e, configureFlags);
			return adapter;
		} catch (Exception e) {
			// Before the adapter exists, the raw MediaCodec is released directly; once it exists,
			// cleanup goes through adapter.b instead.
			if (adapter == null) {
				if (mediaCodec != null) {
					mediaCodec.release();
				}
			} else {
				adapter.b();
			}
			throw e;
		}
	}

	@Override
	public void d(Object obj) {
		z1.p_2 result = (z1.p_2) obj;
		x_2 session = ((H_2) this.secondary).g;
		Handler handler = session.l;
		w_2 callback = new w_2(this, result, this.flag);
		v_2.W(handler, new v0.m_2(session, (z1.o_2) this.primary, callback));
	}

	/**
	 * Builds a temp directory under the external files dir and names the file from timestamp
	 * digits plus a random number. It then sends DownloadService a START or ADD action, or shows a
	 * toast when the cache check does not return FALSE.
	 */
	public void startDownload(MediaItem2 item) {
		Context context = (Context) this.primary;
		File file = new File(TextFormatter.c(new StringBuilder()
				.append(context.getExternalFilesDir("").getAbsolutePath()), File.separator, "/temp"));
		// Creates the directory tree on first use.
		if (!file.exists()) {
			file.mkdirs();
		}

		Random random = new Random();
		final String currentTime = String.valueOf(System.currentTimeMillis());
		// Takes the five characters before the last digit of the millisecond clock: for
		// "9876543210" (length 10), substring(4, 9) gives "54321".
		final String mFName = currentTime.substring(currentTime.length() - 6, currentTime.length() - 1);
		final String numRand = String.valueOf(random.nextInt(999999));
		// Puts the random part first: "123" + "54321" gives "12354321". nextInt(999999) yields 0
		// to 999998 with no padding, so name lengths vary.
		final String rName = numRand + mFName;
		final String substring = item.container;
		final String filePath = w.e_2.b(rName).append(AppUtils.d(substring)).toString();
		final File singleFile = new File(file, filePath);

		Boolean bool = Boolean.FALSE;
		ContentCache contentCache = new ContentCache(context);
		// Proceeds only when ContentCache.y for the stream id returns FALSE. A TRUE or null result
		// both lead to the already-downloaded toast.
		if (bool.equals(contentCache.y(item.streamId, AppUtils.d(substring)))) {
			if (DownloadService.instance == null) {
				DownloadService.instance = new DownloadService();
			}
			// FALSE equals !isEmpty() exactly when the queue is empty: an empty queue gets the
			// START action, a non-empty one gets ADD with the same extras.
			if (bool.equals(!DownloadService.downloadQueue.isEmpty())) {
				Intent intent = new Intent(context, DownloadService.class);
				intent.setAction("com.mydownload.action.START");
				intent.putExtra("downloadUrl", item.url);
				intent.putExtra("file_path", file.toString());
				intent.putExtra("file_name", singleFile.getName());
				intent.putExtra("file_container", AppUtils.d(item.container));
				intent.putExtra("item", item);
				context.startService(intent);
			} else {
				Intent intent = new Intent(context, DownloadService.class);
				intent.setAction("com.mydownload.action.ADD");
				intent.putExtra("downloadUrl", item.url);
				intent.putExtra("file_path", file.toString());
				intent.putExtra("file_name", singleFile.getName());
				intent.putExtra("file_container", AppUtils.d(item.container));
				intent.putExtra("item", item);
				context.startService(intent);
			}
		} else {
			Toast.makeText(context, context.getResources().getString(R.string.already_downloaded), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Tries, in order: EnumSet/EnumMap handling, an accessible no-args constructor, default
	 * Collection and Map constructors, then either an error-carrying Log2 or the Unsafe-based
	 * constructor when flag allows it.
	 */
	public O5.m_2 createObjectConstructor(Q5.a_2 typeToken) {
		O5.m_2 constructor;
		O5.e_2 enumConstructor;
		Map instanceCreators = (Map) this.primary;
		Type type = typeToken.b;
		ViewInflater.r(instanceCreators.get(type));
		Class rawType = typeToken.a;
		ViewInflater.r(instanceCreators.get(rawType));
		// EnumSet is tested with isAssignableFrom because its concrete classes are subclasses;
		// EnumMap is matched by exact class.
		boolean isEnumSet = EnumSet.class.isAssignableFrom(rawType);
		enumConstructor = null;
		if (isEnumSet) {
			enumConstructor = new O5.e_2(type, 0);
		} else if (rawType == EnumMap.class) {
			enumConstructor = new O5.e_2(type, 1);
		}

		if (enumConstructor != null) {
			return enumConstructor;
		}

		O5.d_2.g((List) this.secondary);
		// Interfaces also count as abstract, so both skip the no-args constructor search.
		if (!Modifier.isAbstract(rawType.getModifiers())) {
			Constructor declaredConstructor = null;
			try {
				// A null parameter-type array asks for the zero-argument constructor.
				declaredConstructor = rawType.getDeclaredConstructor(null);
			} catch (NoSuchMethodException e) {
				// No no-args constructor; the strategies below are tried instead.
			}

			if (declaredConstructor != null) {
				d2.a_2 reflectionAccessor = P5.c_2.a;
				String failureMessage = null;
				try {
					declaredConstructor.setAccessible(true);
				} catch (Exception e) {
					failureMessage = "Failed making constructor '" + P5.c_2.b(declaredConstructor)
							+ "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
							+ e.getMessage() + P5.c_2.e(e);
				}

				// A setAccessible failure is not thrown from this lookup. It is returned as a Log2
				// of kind 8 carrying the message.
				if (failureMessage != null) {
					constructor = new Log2(8, failureMessage, false);
				} else {
					constructor = new M2.g(declaredConstructor, 12);
				}
				return constructor;
			}
		}

		constructor = null;
		if (Collection.class.isAssignableFrom(rawType)) {
			// Subtypes are tested before their supertypes (SortedSet before Set,
			// ConcurrentNavigableMap before ConcurrentMap); otherwise the general branch would
			// capture them.
			if (SortedSet.class.isAssignableFrom(rawType)) {
				constructor = new G4.e_2(15);
			} else if (Set.class.isAssignableFrom(rawType)) {
				constructor = new b8.c_2(15);
			} else if (Queue.class.isAssignableFrom(rawType)) {
				constructor = new k5.d_2(15);
			} else {
				constructor = new G4.e_2(16);
			}
		} else if (Map.class.isAssignableFrom(rawType)) {
			if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
				constructor = new b8.c_2(16);
			} else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
				constructor = new k5.d_2(16);
			} else {
				if (SortedMap.class.isAssignableFrom(rawType)) {
					constructor = new G4.e_2(17);
				} else {
					// A parameterized Map whose key is not a String gets b8.c_2(17). For example,
					// Map<Integer, V> takes it, while Map<String, V> or a raw Map falls to
					// k5.d_2(17).
					if (type instanceof ParameterizedType) {
						Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
						Q5.a_2 keyToken = new Q5.a_2(keyType);
						if (!String.class.isAssignableFrom(keyToken.a)) {
							constructor = new b8.c_2(17);
						}
					}

					if (constructor == null) {
						constructor = new k5.d_2(17);
					}
				}
			}
		}

		if (constructor != null) {
			return constructor;
		}
		// Interfaces and abstract classes get their specific message as Log2 kind 7 before the
		// Unsafe switch is consulted.
		String instantiationError = getInstantiationError(rawType);
		if (instantiationError != null) {
			return new Log2(7, instantiationError, false);
		}
		// When flag is false, Log2 kind 6 carries the message. The keep-constructor hint is added
		// only when the class declares no constructors at all.
		boolean unsafeAllowed = this.flag;
		StringBuilder messageBuilder = new StringBuilder();
		messageBuilder.append("Unable to create instance of ");
		messageBuilder.append(rawType);
		messageBuilder.append("; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
		String message = messageBuilder.toString();
		if (!unsafeAllowed) {
			if (rawType.getDeclaredConstructors().length == 0) {
				message = com.google.android.material.datepicker.f_2.n(message, " Or adjust your R8 configuration to keep the no-args constructor of the class.");
			}
			return new Log2(6, message, false);
		}
		return new M2.g(rawType, 11);
	}

	/**
	 * Null counts as removed and returns true. The list removal is the left operand of ||, so both
	 * collections are always checked, and c is called whenever either one held the overlay.
	 */
	public boolean removeCallback(final P2.b_2 overlay) {
		if (overlay == null)
			return true;
		final boolean removedFromSet = ((Set) this.primary).remove(overlay);
		final boolean removed = (((ArrayList) this.secondary).remove(overlay) || removedFromSet);
		if (removed) {
			((P2.e_2) overlay).c();
		}
		return removed;
	}

	@Override
	public void i(Object obj) {
		qt future = (qt) this.secondary;
		future.o(true);
		ut tracker = (ut) this.primary;
		tracker.a(future);
		if (this.flag) {
			tracker.h();
		}
	}

	/**
	 * Builds a JSON object whose fields depend on helper_name, Base64-encodes its text, and sends
	 * it as the single form field data.
	 */
	public RequestParams buildReportBody(String helper_name, String report_title, String report_msg, String user_name, String user_pass) {
		M5.o_2 builder = new M5.o_2();
		builder.b();
		M5.n_2 built = builder.a();

		M5.s_2 json = (M5.s_2) new M5.n_2().e(built);
		json.b("helper_name", helper_name);
		json.b("application_id", ((Context) this.primary).getPackageName());
		// Only post_report carries the credentials and report text, and get_device_user reuses
		// user_pass as device_id. Any other helper_name sends just helper_name and application_id.
		if ("post_report".equals(helper_name)) {
			json.b("user_name", user_name);
			json.b("user_pass", user_pass);
			json.b("report_title", report_title);
			json.b("report_msg", report_msg);
		} else if ("get_device_user".equals(helper_name)) {
			json.b("device_id", user_pass);
		}

		z2.c_2 form = new z2.c_2(4);
		form.e(RequestParams.FORM_TYPE);

		// Flag 0 is Base64.DEFAULT, which wraps its output with line breaks, so the data value can
		// contain newlines.
		byte[] encoded = Base64.encode(json.toString().getBytes(), 0);
		String str = new String(encoded);
		form.b("data", str);

		return form.c();
	}

	/**
	 * Returns false when there is no active network; otherwise true if it is connected or still
	 * connecting.
	 */
	public boolean isNetworkAvailable() {
		Object systemService = ((Context) this.primary).getSystemService("connectivity");
		NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	/**
	 * Must run while the owner's lifecycle is still INITIALIZED, and only once per registry. Adds
	 * a Recreator and then the registry's observer, marks the registry attached, and sets flag so
	 * performRestore2 does not attach again.
	 */
	public void performAttach2() {
		U1.e_2 owner = (U1.e_2) this.primary;
		t_2 lifecycle = owner.O();
		if (lifecycle.c != androidx.lifecycle.m_2.INITIALIZED) {
			throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
		}
		lifecycle.a(new Recreator(owner));
		U1.d_2 registry = (U1.d_2) this.secondary;
		if (registry.a) {
			throw new IllegalStateException("SavedStateRegistry was already attached.".toString());
		}
		lifecycle.a(new androidx.activity.e_2(registry, 2));
		registry.a = true;
		this.flag = true;
	}

	/**
	 * Attaches first if needed, then rejects owners at STARTED or later and any repeated restore.
	 * A null bundle still marks the registry restored, with no restored state.
	 */
	public void performRestore2(Bundle bundle) {
		if (!this.flag) {
			performAttach2();
		}
		t_2 lifecycle = ((U1.e_2) this.primary).O();
		boolean started = lifecycle.c.compareTo(androidx.lifecycle.m_2.STARTED) >= 0;
		if (started) {
			throw new IllegalStateException(("performRestore cannot be called when owner is " + lifecycle.c).toString());
		}
		U1.d_2 registry = (U1.d_2) this.secondary;
		if (!registry.a) {
			throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).".toString());
		}
		if (registry.b) {
			throw new IllegalStateException("SavedStateRegistry was already restored.".toString());
		}
		registry.e = bundle != null ? bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key") : null;
		registry.b = true;
	}

	/**
	 * Copies the restored bundle e first, then adds each provider's bundle under its key, so a
	 * provider overrides a restored entry with the same key. Nothing is written when the result is
	 * empty.
	 */
	public void saveState(Bundle bundle) {
		U1.d_2 registry = (U1.d_2) this.secondary;
		Bundle bundle_ = new Bundle();
		Bundle restored = (Bundle) registry.e;
		if (restored != null) {
			bundle_.putAll(restored);
		}
		q.f_2 providers = (q.f_2) registry.d;
		q.d_2 iterator = new q.d_2(providers);
		providers.D.put(iterator, Boolean.FALSE);
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String str = (String) entry.getKey();
			bundle_.putBundle(str, ((U1.c_2) entry.getValue()).a());
		}
		if (!bundle_.isEmpty()) {
			bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle_);
		}
	}

	/**
	 * Entries where neither f nor e is true get c. They then get a at once when flag (reported as
	 * isPaused by toString) is false, or are parked in the strong list when it is true.
	 */
	public void cleanUp() {
		final List<P2.b_2> subviews = T2.m_2.d((Set) this.primary);
		for (final P2.b_2 request : subviews) {
			final P2.e_2 single = ((P2.e_2) request);
			if (!single.f() && !single.e()) {
				single.c();
				if (!this.flag)
					single.a();
				else
					((ArrayList) this.secondary).add(single);
			}
		}
	}

	@Override
	public InputStream next() {
		if (!this.flag) {
			((Runnable) this.primary).run();
			this.flag = true;
		}
		return (InputStream) ((ArrayDeque) ((t5.f_2) ((t5.f_2) this.secondary).D).E).poll();
	}

	/**
	 * flag mirrors registration, so repeated calls with the same value do nothing. The receiver is
	 * never registered twice, and unregisterReceiver, which throws IllegalArgumentException for an
	 * unregistered receiver, is only called while registered.
	 */
	public void setNoisyReceiverEnabled(boolean enabled) {
		if (enabled && !this.flag) {
			((Context) this.primary).registerReceiver((t0.a_2) this.secondary, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
			this.flag = true;
		} else if (!enabled && this.flag) {
			((Context) this.primary).unregisterReceiver((t0.a_2) this.secondary);
			this.flag = false;
		}
	}

	/**
	 * Stores the future only while flag is false, checked under the primary lock.
	 */
	public void setFuture(ScheduledFuture<?> scheduledFuture) {
		Object lock = this.primary;
		synchronized (lock) {
			if (!this.flag) {
				this.secondary = scheduledFuture;
			}
		}
	}

	@Override
	public void q(boolean inUse) {
		s0_2 serverTransport = (s0_2) ((I_2) this.primary);
		v0_2 transport = (v0_2) this.secondary;
		r0_2 inUseTask = new r0_2(transport, serverTransport, inUse);
		transport.k.execute(inUseTask);
	}

	/**
	 * Adds and loads a banner only off TV devices, with a network, when X is TRUE, status is true
	 * and W is "admob". status is unboxed, so it must not be null.
	 */
	public void showAdBanner(LinearLayout adView, Boolean status) {
		Context context = (Context) this.primary;
		if (!AppUtils.isTvBox(context) && isNetworkAvailable() && Boolean.TRUE.equals(AppConstants.X)) {
			if ((status)) {
				if (Objects.equals(AppConstants.W, "admob")) {
					Bundle extras = new Bundle();
					k3.h_2 bannerView = new k3.f_2(context);
					AdRequestBuilder adReq = new AdRequestBuilder(18);
					adReq.addExtras(extras);
					AdRequest build = new AdRequest(adReq);
					bannerView.setAdUnitId(AppConstants.b0);
					bannerView.setAdSize(k3.e_2.h);
					adView.addView(bannerView);
					bannerView.a(build);
				}
			}
		}
	}

	/**
	 * Counts qualifying calls in AppConstants.Y and tries an interstitial only on every Z-th one:
	 * with Z = 3, calls 1 and 2 skip and call 3 tries. When an ad is shown, the method returns
	 * early and contentCallback receives position instead of onItemClick running here.
	 */
	public void showInterstitial(final int position) {
		final Context context = (Context) this.primary;
		final EpisodeSelectCallback callback = (EpisodeSelectCallback) this.secondary;
		if (!AppUtils.isTvBox(context) && isNetworkAvailable()
				&& Boolean.TRUE.equals(AppConstants.h0)) {
			if (Boolean.TRUE.equals(AppConstants.X)) {
				AppConstants.Y = AppConstants.Y + 1;
				if (AppConstants.Y % AppConstants.Z == 0) {
					if (Objects.equals(AppConstants.W, "admob")) {
						C0.j interstitialAd = new C0.j(context, 9, false);
						v3.a_2 loadedAd = C0.j.D;
						if (loadedAd != null) {
							v9.b_2 contentCallback = new v9.b_2(this, interstitialAd, position);
							E9_2 interstitialImpl = (E9_2) loadedAd;
							try {
								J_2 service = interstitialImpl.c;
								if (service != null) {
									service.H0(new q3.s_2(contentCallback));
								}
							} catch (RemoteException e) {
								u3.g.k("#007 Could not call remote method.", e);
							}
							C0.j.D.b((Activity) context);
							return;
						}
						// With no loaded ad, D is cleared and c is called on the new instance,
						// then control falls through to onItemClick.
						C0.j.D = null;
						interstitialAd.c();
					}
				}
			}

		}
		// Reached whenever no ad is shown, including every call that fails the device, network or
		// h0 checks.
		callback.onItemClick(position);
	}

	/**
	 * Failures passed here are ignored.
	 */
	@Override
	public void s(final Throwable th) {
	}

	/**
	 * dataCallback.b runs on every path except when a loaded E is shown. In that case a v9.c_2
	 * holding dataCallback and requestNewAd is installed as the ad's c.B before showing.
	 */
	public void showBanner(Boolean status, Boolean requestNewAd, c5.j dataCallback) {
		Context context = (Context) this.primary;
		if (!(AppUtils.isTvBox(context) || !isNetworkAvailable()) && status
				&& Boolean.TRUE.equals(AppConstants.X)) {
			if (Objects.equals(AppConstants.W, "admob")) {
				C0.j bannerAd = new C0.j(context, 10, false);
				if (C0.j.E != null) {
					v9.c_2 rewardCallback = new v9.c_2(this, bannerAd, dataCallback, requestNewAd);
					vc rewardedAd = C0.j.E;
					rewardedAd.c.B = rewardCallback;
					rewardedAd.b((Activity) context, new ActionHandler(this, 28));
					return;
				}
				C0.j.E = null;
				bannerAd.c();
			}
			dataCallback.b();
		} else {
			dataCallback.b();
		}
	}

	/**
	 * Returns null until a tracker exists; otherwise the tracker's B, read under the same lock
	 * that creates it.
	 */
	public Activity getActivity() {
		Object lock = this.primary;
		synchronized (lock) {
			s5_2 tracker = (s5_2) this.secondary;
			return tracker == null ? null : tracker.B;
		}
	}

	@Override
	public String toString() {
		// Kind 3 reports the set size as numRequests and flag as isPaused, kind 4 shows the
		// creator map, and every other kind uses Object.toString.
		switch (this.kind) {
			case 3:
				return super.toString() + "{numRequests=" + ((Set) this.primary).size() + ", isPaused=" + this.flag + "}";
			case 4:
				return ((Map) this.primary).toString();
			default:
				return super.toString();
		}
	}

	/**
	 * One-shot: only the first of reportError, failWith and failWithMessage on an instance
	 * dispatches, and later calls return at once. For example, code 3 with primary's a = "X" gives
	 * "Error from: X, code: 3".
	 */
	public synchronized void reportError(int errorCode) {
		if (this.flag) {
			return;
		}
		this.flag = true;
		StringBuilder messageBuilder = new StringBuilder("Error from: ");
		messageBuilder.append(((co) this.primary).a);
		messageBuilder.append(", code: ");
		messageBuilder.append(errorCode);
		String message = messageBuilder.toString();
		// dispatchError is synchronized on this same instance, so calling it while the monitor is
		// held re-enters without blocking.
		this.dispatchError(new A0_2(errorCode, message, "undefined", null, null));
	}

	/**
	 * Creates the deque lazily on the first add, under the primary lock shared with drainQueue.
	 */
	public void addPending(l4.m_2 listener) {
		Object lock = this.primary;
		synchronized (lock) {
			if (this.secondary == null) {
				this.secondary = new ArrayDeque();
			}

			Object queue = this.secondary;
			((ArrayDeque) queue).add(listener);
		}
	}

	public Application getApplication() {
		Object lock = this.primary;
		synchronized (lock) {
			s5_2 tracker = (s5_2) this.secondary;
			return tracker == null ? null : tracker.C;
		}
	}

	/**
	 * flag marks a drain in progress, so concurrent callers return immediately and one thread
	 * delivers every queued listener. Listeners run outside the lock, so addPending can proceed
	 * meanwhile, and listeners added during a drain are picked up by the same loop.
	 */
	public void drainQueue(l4.n_2 target) {
		Object lock = this.primary;
		synchronized (lock) {
			if (this.secondary == null || this.flag) {
				return;
			}

			this.flag = true;
		}

		while (true) {
			l4.m_2 listener;
			synchronized (lock) {
				listener = (l4.m_2) ((ArrayDeque) this.secondary).poll();
				// flag is cleared in the same locked block that sees the empty deque, so a
				// listener added afterwards waits for the next drainQueue call.
				if (listener == null) {
					this.flag = false;
					return;
				}
			}

			listener.a(target);
		}
	}

	@Override
	public void y(Throwable th) {
		qt future = (qt) this.secondary;
		if (future.l()) {
			future.n(th);
			future.o(false);
			ut tracker = (ut) this.primary;
			tracker.a(future);
			if (this.flag) {
				tracker.h();
			}
		}
	}

	/**
	 * Shares the one-shot flag with reportError and failWithMessage.
	 */
	public synchronized void failWith(A0_2 adError) {
		if (this.flag) {
			return;
		}
		this.flag = true;
		this.dispatchError(adError);
	}

	public synchronized void failWithMessage(int errorCode, String errorMsg) {
		if (this.flag) {
			return;
		}
		this.flag = true;
		// A null message falls back to the same "Error from: ..., code: N" text that reportError
		// builds.
		if (errorMsg == null) {
			StringBuilder messageBuilder = new StringBuilder("Error from: ");
			messageBuilder.append(((co) this.primary).a);
			messageBuilder.append(", code: ");
			messageBuilder.append(errorCode);
			errorMsg = messageBuilder.toString();
		}
		this.dispatchError(new A0_2(errorCode, errorMsg, "undefined", null, null));
	}
}
