/*
 * Multi-purpose holder: each constructor fixes kind and fills primary and secondary with the
 * objects one role needs, and each method casts those two fields back to the types its role
 * expects, so a method works only on an instance built for that role. The roles include a cached
 * extension lookup, closed-caption track setup and user-data routing, per-view-holder animation
 * records, a work-tag query, header validation, a reference-counted lock map, a one-at-a-time
 * session queue, a version result cache, sign-in result handling and forwarding of observer
 * callbacks. The shared callbacks i and y branch on kind, as does the int constructor.
 */
package app.welmetro.holder;

import N3.C_2;

import N4.H_2;
import N4.N_2;

import androidx.recyclerview.widget.RecyclerView;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.U_2;
import androidx.lifecycle.y_2;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.internal.ads.Ay;
import com.google.android.gms.internal.ads.B_2;
import com.google.android.gms.internal.ads.Fx;
import com.google.android.gms.internal.ads.G_2;
import com.google.android.gms.internal.ads.Ko;
import com.google.android.gms.internal.ads.Nj;
import com.google.android.gms.internal.ads.Nn;
import com.google.android.gms.internal.ads.Nw;
import com.google.android.gms.internal.ads.O5_2;
import com.google.android.gms.internal.ads.P0_2;
import com.google.android.gms.internal.ads.P_2;
import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.Sa;
import com.google.android.gms.internal.ads.Su;
import com.google.android.gms.internal.ads.T2_2;
import com.google.android.gms.internal.ads.Wn;
import com.google.android.gms.internal.ads.Wu;
import com.google.android.gms.internal.ads.a7_2;
import com.google.android.gms.internal.ads.bI;
import com.google.android.gms.internal.ads.ce;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.eI;
import com.google.android.gms.internal.ads.fp;
import com.google.android.gms.internal.ads.ft;
import com.google.android.gms.internal.ads.gI;
import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.kt;
import com.google.android.gms.internal.ads.l0_2;
import com.google.android.gms.internal.ads.mt;
import com.google.android.gms.internal.ads.nD;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.u_2;
import com.google.android.gms.internal.ads.vm;
import com.google.android.gms.internal.ads.x_2;
import com.google.android.gms.internal.ads.yw;
import com.google.android.gms.internal.ads.z3_2;
import com.google.android.gms.internal.ads.zF;
import com.google.android.gms.internal.ads.z_2;

import g2.t_2;
import g2.v_2;
import g2.w_2;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.service.AppPreferences;
import config.AppConstants;
import utils.AppUtils;
import listeners.LoadListener2;
import app.item.SessionItem;

import lantevik.welmetro.activity.SignInDeviceActivity;

import t3.E_2;

/**
 * Shared holder whose behaviour is chosen by {@link #kind}; {@link #primary} and {@link #secondary}
 * keep the state that each kind works on.
 */
public final class TaggedHolder implements l4.a_2, M.b_2, w3.c_2, Fx, dt, Su, eI, LoadListener2, w_2, c8.i_2 {

    /**
     * Fixed at construction; picks the branch taken in the int constructor and in the shared
     * callbacks i and y.
     */
    public final int kind;
    /**
     * Role-specific state whose runtime type depends on the constructor used; every method casts
     * it without checking, so a mismatched instance fails with ClassCastException.
     */
    public Object primary;
    /**
     * Second role-specific slot, cast the same way as primary; some roles leave it null or replace
     * it later, as failAll and enqueue do.
     */
    public Object secondary;

    /**
     * Builds the state for the kinds that need no outside objects; kind 6 leaves both slots null,
     * and every kind not listed gets the lock map used by unlock.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (this.kind) {
            // The map and the u.h_2 list back putAnimation, removeAnimation, clearFlag and
            // removeFragment.
            case 5: {
                this.primary = new u.i_2();
                this.secondary = new u.h_2();
                break;
            }
            case 6: {
                break;
            }
            // updateState is called last because it casts both primary and secondary, so both must
            // already be set before the initial w_2.x state is pushed.
            case 21: {
                this.primary = new y_2();
                this.secondary = new r2.j();
                this.updateState(w_2.x);
                break;
            }
            // Set of sessions used by enqueue and failAll; secondary starts null, meaning no
            // session is current.
            case 25: {
                this.primary = new HashSet();
                break;
            }
            // HashMap from key to lock entry plus the B2.c_2 that receives entries once unlock
            // drops their count to zero.
            default: {
                this.primary = new HashMap();
                this.secondary = new B2.c_2(0);
            }
        }
    }

    /**
     * Kind 4 version cache for resolveSlot; the checker is passed to C_2.i before being stored and
     * is only consulted on a cache miss.
     */
    public TaggedHolder(K3.f_2 checker) {
        this.kind = 4;
        this.primary = new SparseIntArray();
        C_2.i(checker);
        this.secondary = checker;
    }

    /**
     * Kind 17 keeps the application context, not the caller's context, together with a P0_2 whose
     * B, C and D fields a_4 reads later.
     */
    public TaggedHolder(Context context) {
        this.kind = 17;
        P0_2 config = new P0_2(5);
        this.primary = context.getApplicationContext();
        this.secondary = config;
    }

    /**
     * Kind 0 keeps the database for getTagsForWork.
     */
    public TaggedHolder(WorkDatabase workDatabase) {
        this.kind = 0;
        this.primary = workDatabase;
        this.secondary = new TaggedAdapter(workDatabase, 6);
        new TaggedStatement(workDatabase, 16);
    }

    /**
     * Kind 18 copies, for each key listed in flags.a, the matching zF from source into a new
     * SparseArray, appended in the same index order.
     */
    public TaggedHolder(com.google.android.gms.internal.ads.l_2 flags, SparseArray source) {
        this.kind = 18;
        this.primary = flags;
        int count = flags.a.size();
        SparseArray values = new SparseArray(count);
        for (int index = 0; index < count; ++index) {
            int key = flags.a(index);
            zF entry = (zF)source.get(key);
            // Throws NullPointerException when source has no entry for a listed key, so every key
            // in flags must be present in source.
            entry.getClass();
            values.append(key, (Object)entry);
        }
        this.secondary = values;
    }

    /**
     * Kind 8; the flag starts false and createExtractor sets it for good once the class lookup
     * reports ClassNotFoundException.
     */
    public TaggedHolder(u_2 loader) {
        this.kind = 8;
        this.primary = loader;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Stores both objects as given, for roles that need no setup.
     */
    public TaggedHolder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Argument order is swapped relative to the three-argument constructor: the first argument
     * goes into secondary.
     */
    public TaggedHolder(Object secondary, Object primary, int kind, boolean unusedFlag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 9; one output slot per format in the list, all null until initCaptionTracks fills slot
     * i from format i.
     */
    public TaggedHolder(List list) {
        this.kind = 9;
        this.primary = list;
        this.secondary = new P_2[list.size()];
    }

    /**
     * Kind 23 only uses secondary; primary stays null.
     */
    public TaggedHolder(t.a_2 target) {
        this.kind = 23;
        this.secondary = target;
    }

    private void ignoreError(Throwable error) {
    }

    /**
     * Returns a new x_2 built from the constructor that primary's a_4 yields, or null when that
     * lookup has already failed with ClassNotFoundException or returned null.
     */
    public x_2 createExtractor(Object ... arguments) {
        Constructor constructor;
        AtomicBoolean atomicBoolean = (AtomicBoolean)this.secondary;
        // Lookup runs under the flag's monitor so concurrent callers do not race on the flag; once
        // it is set, a_4 is never called again.
        synchronized (atomicBoolean) {
            constructor = null;
            if (!((AtomicBoolean)this.secondary).get()) {
                try {
                    constructor = ((u_2)this.primary).a_4();
                }
                catch (ClassNotFoundException classNotFoundException) {
                    // The extension is not present; remember it so the lookup is not repeated.
                    ((AtomicBoolean)this.secondary).set(true);
                }
                catch (Exception exception) {
                    throw new RuntimeException("Error instantiating extension", exception);
                }
            }
        }
        // No constructor means the extension is unavailable, which callers must handle as a null
        // result.
        if (constructor == null) {
            return null;
        }
        // Instantiation happens outside the lock so slow constructors do not block other callers.
        try {
            x_2 extractor = (x_2)constructor.newInstance(arguments);
            return extractor;
        }
        catch (Exception exception) {
            throw new IllegalStateException("Unexpected error creating extractor", exception);
        }
    }

    /**
     * Passes data on to Sa.j with the kind 9 outputs only when data.n() is at least 9 and the two
     * q values and the v value read from it equal 434, 1195456820 and 3; any mismatch drops the
     * payload silently.
     */
    public void handleUserData(long time, fp data) {
        if (data.n() < 9) {
            return;
        }
        int header = data.q();
        int identifier = data.q();
        int type = data.v();
        if (header != 434) {
            return;
        }
        if (identifier != 1195456820) {
            return;
        }
        if (type != 3) {
            return;
        }
        // Needs initCaptionTracks to have filled the output slots first, since they start as
        // nulls.
        Sa.j(time, data, (P_2[])this.secondary);
    }

    /**
     * Creates one track output per format slot, using ids from idGenerator (f then g before each
     * output), and gives each output a new l0_2 that copies the MIME type and the e, d, E and o
     * fields of its source format.
     */
    public void initCaptionTracks(z_2 output, T2_2 idGenerator) {
        for (int index = 0; index < ((P_2[])this.secondary).length; ++index) {
            idGenerator.f();
            idGenerator.g();
            P_2 trackOutput = output.t(idGenerator.d, 3);
            l0_2 format = (l0_2)((List)this.primary).get(index);
            String mimeType = format.m;
            // Only the two CEA caption MIME types count as valid; the result and a message naming
            // the bad type go to B_2.W.
            boolean validMime = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            B_2.W("Invalid closed caption MIME type provided: " + mimeType, validMime);
            G_2 builder = new G_2();
            idGenerator.g();
            builder.a = (String)idGenerator.e;
            builder.f(mimeType);
            builder.e = format.e;
            builder.d = format.d;
            builder.D = format.E;
            builder.n = format.o;
            trackOutput.c(new l0_2(builder));
            ((P_2[])this.secondary)[index] = trackOutput;
        }
    }

    /**
     * Kind 18 query: reads bit index of the flags object kept in primary.
     */
    public boolean hasFlag(int index) {
        return ((com.google.android.gms.internal.ads.l_2)this.primary).a.get(index);
    }

    /**
     * Builds a fresh Nw on each call from the kind 17 config values B, C and D and the stored
     * application context.
     */
    @Override
    public Wu a_4() {
        P0_2 config = (P0_2)this.secondary;
        int firstValue = config.B;
        int secondValue = config.C;
        X3.e_2 info = (X3.e_2)config.D;
        Ay settings = new Ay(null, firstValue, secondValue, false, info);
        Context context = (Context)this.primary;
        return new Nw(context, settings);
    }

    /**
     * Opens the progress dialog of the sign-in screen kept in secondary; onLoginSuccess dismisses
     * it.
     */
    @Override
    public void onStart() {
        SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity)this.secondary;
        signInDeviceActivity.dialog.show();
    }

    /**
     * c, d and onError forward unchanged to the c8.i_2 in primary, while e hands the disposable to
     * h8.a_2.e with the AtomicReference in secondary.
     */
    @Override
    public void c() {
        c8.i_2 observer = (c8.i_2)this.primary;
        observer.c();
    }

    @Override
    public void d(Object object) {
        c8.i_2 observer = (c8.i_2)this.primary;
        observer.d(object);
    }

    @Override
    public void e(e8.b_2 disposable) {
        h8.a_2.e((AtomicReference)this.secondary, disposable);
    }

    /**
     * Handles the sign-in reply for the SessionItem in primary and the activity in secondary: the
     * dialog is always dismissed, then a status of "1" stores the login, otherwise an error toast
     * is shown.
     */
    @Override
    public void onLoginSuccess(String status, String firstDetail, String secondDetail, String thirdDetail, int fourthDetail, String fifthDetail, String sixthDetail, String seventhDetail, String eighthDetail, String ninthDetail, String tenthDetail, String formats, boolean eleventhDetail, String twelfthDetail, int thirteenthDetail, String fourteenthDetail, String fifteenthDetail, String sixteenthDetail, String seventeenthDetail, String eighteenthDetail, int nineteenthDetail, String twentiethDetail, String twentyFirstDetail) {
        SessionItem serverDetails = (SessionItem)this.primary;
        SignInDeviceActivity signInDeviceActivity = (SignInDeviceActivity)this.secondary;
        signInDeviceActivity.dialog.dismiss();
        // Nothing touches the screen once it is finishing, so a late reply is dropped after
        // closing the dialog.
        if (!signInDeviceActivity.isFinishing()) {
            if (status.equals("1")) {
                try {
                    AppPreferences object;
                    // A server type of "xui" stores login type "one_ui", any other stores
                    // "stream"; a null server type throws here and is only printed, yet
                    // finishLogin still runs.
                    if (Boolean.TRUE.equals(serverDetails.serverType.equals("xui"))) {
                        signInDeviceActivity.prefsHelper.setLoginData(firstDetail, secondDetail, thirdDetail, fourthDetail, fifthDetail, sixthDetail, seventhDetail, eighthDetail, ninthDetail, tenthDetail, eleventhDetail, twelfthDetail, thirteenthDetail, fourteenthDetail, fifteenthDetail, sixteenthDetail, seventeenthDetail, eighteenthDetail, nineteenthDetail, twentiethDetail, twentyFirstDetail);
                        object = signInDeviceActivity.prefsHelper;
                        int loginFlag = AppConstants.loginFlag;
                        object.setLoginType("one_ui");
                    } else {
                        signInDeviceActivity.prefsHelper.setLoginData(firstDetail, secondDetail, thirdDetail, fourthDetail, fifthDetail, sixthDetail, seventhDetail, eighthDetail, ninthDetail, tenthDetail, eleventhDetail, twelfthDetail, thirteenthDetail, fourteenthDetail, fifteenthDetail, sixteenthDetail, seventeenthDetail, eighteenthDetail, nineteenthDetail, twentiethDetail, twentyFirstDetail);
                        object = signInDeviceActivity.prefsHelper;
                        int loginFlag = AppConstants.loginFlag;
                        object.setLoginType("stream");
                    }
                    // Live format rule: an empty list gives 0, a list mentioning m3u8 gives 2, any
                    // other non-empty list gives 1; for example "ts,m3u8" gives 2 and "ts" gives
                    // 1.
                    if (!formats.isEmpty()) {
                        if (formats.contains("m3u8")) {
                            signInDeviceActivity.prefsHelper.setLiveFormat(2);
                        } else {
                            signInDeviceActivity.prefsHelper.setLiveFormat(1);
                        }
                    } else {
                        signInDeviceActivity.prefsHelper.setLiveFormat(0);
                    }
                    // Each preference is written and applied on its own, so an exception partway
                    // leaves the earlier values saved.
                    signInDeviceActivity.prefsHelper.setServerData(serverDetails.url);
                    object = signInDeviceActivity.prefsHelper;
                    object.getClass();
                    SharedPreferences.Editor editor2 = (SharedPreferences.Editor)object.editor;
                    editor2.putBoolean("first_open", false);
                    editor2.apply();
                    object = signInDeviceActivity.prefsHelper;
                    object.getClass();
                    SharedPreferences.Editor editor3 = (SharedPreferences.Editor)object.editor;
                    editor3.putBoolean("islogged", true);
                    editor3.apply();
                    object = signInDeviceActivity.prefsHelper;
                    object.getClass();
                    SharedPreferences.Editor editor4 = (SharedPreferences.Editor)object.editor;
                    editor4.putBoolean("autologin", true);
                    editor4.apply();
                    Toast.makeText((Context)signInDeviceActivity, (CharSequence)"Login successfully.", (int)0).show();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Runs even when saving failed, since the catch only prints the exception.
                AppUtils.finishLogin(signInDeviceActivity);
            } else {
                // Failure keeps the user on the screen and shows the string resource as a short
                // toast.
                Toast.makeText((Context)signInDeviceActivity, (CharSequence)signInDeviceActivity.getString(2131886214), (int)0).show();
            }
        }
    }

    /**
     * Ends the animator in primary, then logs at verbose level, naming the operation in secondary,
     * only when FragmentManager logging is enabled.
     */
    @Override
    public void g() {
        ((Animator)this.primary).end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v((String)"FragmentManager", (String)("Animator from operation " + (U_2)this.secondary + " has been canceled."));
        }
    }

    /**
     * Returns the given task unless task.i() is true and its g() result is a Bundle holding
     * "google.messenger"; then it returns client.a called with the Bundle in secondary, chained
     * through j.
     */
    @Override
    public Object h(l4.n_2 task) {
        J3.b_2 client = (J3.b_2)this.primary;
        client.getClass();
        if (task.i()) {
            BaseBundle bundle = (Bundle)task.g();
            // A result that is not a Bundle would fail the cast above; a null result keeps the
            // original task.
            if (bundle != null && bundle.containsKey("google.messenger")) {
                task = client.a((Bundle)this.secondary).j(J3.h_2.D, J3.d_2.E);
            }
        }
        return task;
    }

    /**
     * Kind 13 passes the Wn and the stored View to the Nj in secondary, kind 14 marks the item and
     * passes the stored string on, and any other kind queues a kt for the ft in primary.
     */
    @Override
    public void i(Object object) {
        switch (this.kind) {
            case 13: {
                Wn wn = (Wn)object;
                ((Nj)this.secondary).u((View)this.primary, wn);
                break;
            }
            case 14: {
                gm item = (gm)object;
                item.N = true;
                ((vm)this.secondary).E.b((String)this.primary);
                break;
            }
            default: {
                // The queue is reached through the O5_2 in secondary; getClass throws if it is
                // null, before anything is queued.
                nD queue = ((mt)((O5_2)this.secondary).G).c;
                queue.getClass();
                queue.l0(new kt((ft)this.primary, 0));
            }
        }
    }

    /**
     * Records info as the c slot of the holder's record and sets bit 8; removeAnimation with flag
     * 8 reads it back. A record is taken from Q1.l0_2.a when the holder has none.
     */
    public void putAnimation(RecyclerView.ViewHolder holder, N7.a_2 info) {
        u.i_2 records = (u.i_2)this.primary;
        Q1.l0_2 record = (Q1.l0_2)records.getOrDefault((Object)holder, null);
        if (record == null) {
            record = Q1.l0_2.a();
            records.put(holder, (Object)record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * Inserts one row into offline_buffered_pings from the z3_2 in secondary, then asks the
     * service to send the buffered pings; always returns null.
     */
    @Override
    public Object k_4(Object object) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase)object;
        Nn nn = (Nn)this.primary;
        nn.getClass();
        ContentValues contentValues = new ContentValues();
        z3_2 ping = (z3_2)this.secondary;
        contentValues.put("timestamp", Long.valueOf(ping.a));
        contentValues.put("gws_query_id", (String)ping.c);
        contentValues.put("url", (String)ping.d);
        // The stored state is one less than ping.b, so a b of 1 is stored as 0.
        contentValues.put("event_state", Integer.valueOf(ping.b - 1));
        sQLiteDatabase.insert("offline_buffered_pings", null, contentValues);
        E_2 util = p3.h_2.A.c;
        Context context = nn.B;
        t3.u_2 service = E_2.J(context);
        // When no service is returned, the row stays stored and no sender is scheduled; a
        // RemoteException is only logged.
        if (service != null) {
            try {
                // Keeps the RemoteException handler valid for the compiler.
                if (false) {
                    throw (RemoteException) null;
                }
                service.zze(new U3.b_2(context));
            }
            catch (RemoteException remoteException) {
                t3.z_2.n("Failed to schedule offline ping sender.", remoteException);
            }
        }
        return null;
    }

    /**
     * Handles only the release of the back key (KEYCODE_BACK with ACTION_UP) and returns null for
     * any other event or a null one; returns true after calling the listener with the stored
     * ViewGroup, false when no listener is set.
     */
    public Boolean onKeyBack(KeyEvent keyEvent) {
        if (keyEvent == null || keyEvent.getKeyCode() != 4 || keyEvent.getAction() != 1) {
            return null;
        }
        View.OnClickListener onClickListener = (View.OnClickListener)this.secondary;
        if (onClickListener != null) {
            onClickListener.onClick((ViewGroup)this.primary);
            return true;
        }
        return false;
    }

    /**
     * Returns the distinct tags of one work spec in cursor order; a null tag column gives a null
     * entry, and an id with no rows gives an empty list.
     */
    public ArrayList getTagsForWork(String workSpecId) {
        ArrayList<String> arrayList;
        R1.k_2 query = R1.k_2.a((int)1, (String)"SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        // Binds SQL NULL when the id is null; since "=" never matches NULL, that query returns no
        // rows.
        if (workSpecId == null) {
            query.r(1);
        } else {
            query.n(1, workSpecId);
        }
        WorkDatabase workDatabase = (WorkDatabase)this.primary;
        // Called before querying, as the database requires.
        workDatabase.assertNotSuspendingTransaction();
        Cursor cursor = workDatabase.query(query, null);
        try {
            arrayList = new ArrayList<String>(cursor.getCount());
            while (cursor.moveToNext()) {
                String tag;
                tag = cursor.isNull(0) ? null : cursor.getString(0);
                arrayList.add(tag);
            }
        }
        catch (Throwable throwable) {
            // Cursor and query are released on both the error and the normal path.
            cursor.close();
            query.c();
            throw throwable;
        }
        cursor.close();
        query.c();
        return arrayList;
    }

    /**
     * Validates and then sets a header on the L0.d_2 in secondary, replacing any earlier header
     * with the same name ignoring case.
     */
    public void addHeader(String name, String value) {
        char character;
        L0.d_2 builder = (L0.d_2)this.secondary;
        builder.getClass();
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        int index = 0;
        int length = name.length();
        for (int position = 0; position < length; ++position) {
            character = name.charAt(position);
            // Allowed characters are 0x20 to 0x7E; a tab (0x09) or any non-ASCII character throws
            // with its code and position.
            if (character > '\u001f' && character < '\u007f') continue;
            throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", new Object[]{Integer.valueOf(character), position, name}));
        }
        if (value == null) {
            throw new IllegalArgumentException("value == null");
        }
        length = value.length();
        for (int position = 0; position < length; ++position) {
            character = value.charAt(position);
            if (character > '\u001f' && character < '\u007f') continue;
            throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", new Object[]{Integer.valueOf(character), position, value}));
        }
        // The list alternates name and value, so a match removes two elements in place.
        ArrayList arrayList = builder.b;
        while (index < arrayList.size()) {
            if (name.equalsIgnoreCase((String)arrayList.get(index))) {
                arrayList.remove(index);
                arrayList.remove(index);
                // Stepping back two and then forward two keeps index on the slot that now holds
                // the next pair; for example [A, 1, b, 2] with name "a" becomes [b, 2] and b is
                // checked next.
                index -= 2;
            }
            index += 2;
        }
        arrayList.add((Object)name);
        // Only the stored value is trimmed; validation ran on the untrimmed text.
        arrayList.add((Object)value.trim());
    }

    /**
     * Stores the new state in the y_2 under its lock, then reports v_2 and t_2 states to the r2.j
     * in secondary.
     */
    public void updateState(U4.b_2 updateState) {
        int wasUnset;
        y_2 liveData = (y_2)this.primary;
        synchronized (liveData.a) {
            // Notes whether the previous value was the y_2.k marker before overwriting it.
            wasUnset = liveData.f == y_2.k ? 1 : 0;
            liveData.f = updateState;
        }
        // liveData.j is submitted only when the slot held the marker, not on every call.
        if (wasUnset != 0) {
            p.a_2.T().U(liveData.j);
        }
        // Other state types, such as the initial w_2.x, reach only the live data.
        if (updateState instanceof v_2) {
            ((r2.j)this.secondary).j((v_2)updateState);
        } else if (updateState instanceof t_2) {
            t_2 failure = (t_2)updateState;
            ((r2.j)this.secondary).k(failure.g);
        }
    }

    /**
     * Kind-independent forwarder to the observer in primary.
     */
    @Override
    public void onError(Throwable th) {
        ((c8.i_2)this.primary).onError(th);
    }

    /**
     * Logs the failure of the adapter in secondary, then tells the qa listener in primary through
     * z0, r1 and B in that order; a RemoteException stops the remaining calls and is logged with
     * an empty message.
     */
    @Override
    public void p(Ko error) {
        qa listener = (qa)this.primary;
        String adapterName;
        int code;
        try {
            // Keeps the RemoteException handler valid for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            // The canonical class name is joined to the message with no separator.
            adapterName = ((w3.a_2)this.secondary).getClass().getCanonicalName();
            code = error.C;
        }
        catch (RemoteException remoteException) {
            u3.g.g("", remoteException);
            return;
        }
        String message = (String)error.D;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The domain comes from error.E and the message from error.D; the code is error.C.
            u3.g.d(adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + (String)error.E);
            listener.z0(error.b());
            listener.r1(code, message);
            listener.B(code);
        }
        catch (RemoteException remoteException) {
            u3.g.g("", remoteException);
        }
    }

    /**
     * Fails every queued session with code 1 when flag is true and 3 otherwise, after clearing the
     * current session.
     */
    public void failAll(Exception exception, boolean flag) {
        // Cleared first so that a session enqueued from a callback becomes current again.
        this.secondary = null;
        HashSet hashSet = (HashSet)this.primary;
        // Copy then clear, so sessions added during k go into the emptied set instead of the loop
        // being run.
        N_2 pending = N_2.u(hashSet);
        hashSet.clear();
        N4.a_2 iterator = pending.listIterator(0);
        while (iterator.hasNext()) {
            y0.c_2 session = (y0.c_2)iterator.next();
            session.getClass();
            // Each session gets the same exception.
            session.k(flag ? 1 : 3, exception);
        }
    }

    /**
     * Takes the pre (flag 4, slot b) or post (flag 8, slot c) info from a holder's record and
     * clears that bit; returns null when the holder has no record or the bit is not set.
     */
    public N7.a_2 removeAnimation(RecyclerView.ViewHolder holder, int flag) {
        u.i_2 records = (u.i_2)this.primary;
        int index = records.e((Object)holder);
        // A negative index means the holder has no record.
        if (index < 0) {
            return null;
        }
        Q1.l0_2 record = (Q1.l0_2)records.l(index);
        if (record != null) {
            int flags = record.a;
            if ((flags & flag) != 0) {
                flags &= ~flag;
                record.a = flags;
                N7.a_2 info;
                // Any flag other than 4 or 8 throws, but only when its bits are already set in the
                // record.
                if (flag == 4) {
                    info = record.b;
                } else {
                    if (flag != 8) {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    info = record.c;
                }
                // The record is kept while bit 4 or 8 remains; for example a of 12 with flag 4
                // leaves 8 and keeps the record.
                if ((flags & 12) != 0) return info;
                // Once neither bit remains the record is removed, reset and returned to the
                // Q1.l0_2.d pool, even if bit 1 is still set: a of 9 with flag 8 leaves 1 and is
                // removed.
                records.j(index);
                record.a = 0;
                record.b = null;
                record.c = null;
                Q1.l0_2.d.n((Object)record);
                return info;
            }
        }
        return null;
    }

    /**
     * Builds one gI for every format in the group and marks whether each is within the smallest
     * pixel count among formats that come close to filling the bounds in primary.
     */
    @Override
    public yw s(int index, ce group, int[] support) {
        int entry = ((int[])this.secondary)[index];
        bI parameters = (bI)this.primary;
        int boundX = parameters.a;
        int smallestPixels = Integer.MAX_VALUE;
        // With either bound at Integer.MAX_VALUE there is no limit, and every format counts as
        // within size.
        if (boundX != Integer.MAX_VALUE) {
            int boundY = parameters.b;
            if (boundY != Integer.MAX_VALUE) {
                smallestPixels = Integer.MAX_VALUE;
                for (int position = 0; position < group.a; ++position) {
                    l0_2 format = group.d[position];
                    int sizeX = format.r;
                    if (sizeX > 0) {
                        int sizeY = format.s;
                        if (sizeY > 0) {
                            int targetY;
                            int targetX;
                            // With rotation allowed, the bounds are swapped when the orientations differ.
                            if (parameters.c && (sizeX <= sizeY ? 0 : 1) != (boundX <= boundY ? 0 : 1)) {
                                targetY = boundX;
                                targetX = boundY;
                            } else {
                                targetX = boundX;
                                targetY = boundY;
                            }
                            // Cross products compare aspect ratios without division; 1920x1080
                            // against 1280x720 gives 1382400 for both.
                            int scaledX = sizeX * targetY;
                            int scaledY = sizeY * targetX;
                            Point point;
                            // Keeps the format's shape, filling the full target on one axis and
                            // rounding the other up; for that example the point is 1280 by 720.
                            if (scaledX >= scaledY) {
                                int staticValue = Qq.a;
                                int roundedY = (scaledY + sizeX - 1) / sizeX;
                                point = new Point(targetX, roundedY);
                            } else {
                                int staticValue = Qq.a;
                                int roundedX = (scaledX + sizeY - 1) / sizeY;
                                point = new Point(roundedX, targetY);
                            }
                            int formatX = format.r;
                            int pixels = formatX * sizeY;
                            // A format counts if it is at least 98% of the point on both axes;
                            // 1920x1080 passes (1920 >= 1254, 1080 >= 705) and sets the smallest
                            // count to 2073600.
                            if (formatX >= (int)(point.x * 0.98F) && sizeY >= (int)(point.y * 0.98F) && pixels < smallestPixels) {
                                smallestPixels = pixels;
                            }
                        }
                    }
                }
            }
        } else {
            smallestPixels = Integer.MAX_VALUE;
        }
        Object[] objectArray = new Object[4];
        int count = 0;
        // Second pass builds the selections, growing the array by H_2.l when it is full.
        for (int position = 0; position < group.a; ++position) {
            int pixelCount = group.d[position].a();
            // A format of unknown size (a() of -1) is only within size when there is no limit.
            boolean withinSize = smallestPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= smallestPixels;
            int supportFlags = support[position];
            gI selection = new gI(index, group, position, parameters, supportFlags, withinSize);
            int newCount = count + 1;
            int length = objectArray.length;
            // Starts at four slots and only grows when a fifth format appears.
            if (length < newCount) {
                objectArray = Arrays.copyOf(objectArray, H_2.l(length, newCount));
            }
            objectArray[count] = selection;
            count = newCount;
        }
        return jw.t(count, objectArray);
    }

    /**
     * Adds the session to the set and makes it current only when no session is current, so later
     * sessions wait in the set.
     */
    public void enqueue(y0.c_2 session) {
        ((HashSet)this.primary).add(session);
        // Another session is already in progress.
        if ((y0.c_2)this.secondary != null) {
            return;
        }
        this.secondary = session;
        y0.u_2 request = session.b.m();
        session.y = request;
        Handler handler = session.s;
        int staticValue = o0.v_2.a;
        request.getClass();
        handler.getClass();
        // Message 0 carries a new id from the shared J0.t_2.b counter, true, the current elapsed
        // realtime and the request; both getClass calls throw if request or handler is null.
        handler.obtainMessage(0, (Object)new y0.b_2(J0.t_2.b.getAndIncrement(), true, SystemClock.elapsedRealtime(), request)).sendToTarget();
    }

    /**
     * Drops one holder from the lock entry for safeKey and releases its underlying lock; the entry
     * must exist and be held.
     */
    public void unlock(String safeKey) {
        B2.b_2 lock;
        // Count and map changes happen under this object's monitor, so the count and removal stay
        // consistent.
        synchronized (this) {
            Object object = ((HashMap)this.primary).get((Object)safeKey);
            U4.b_2.d(object, "Argument must not be null");
            lock = (B2.b_2)object;
            int holders = lock.b;
            // A count below 1 means more unlocks than holders.
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + lock.b);
            }
            // A count going 2 to 1 keeps the entry, 1 to 0 removes it and passes it to the B2.c_2
            // in secondary.
            if ((lock.b = holders - 1) == 0) {
                B2.b_2 removed = (B2.b_2)((HashMap)this.primary).remove((Object)safeKey);
                if (!removed.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + removed + ", safeKey: " + safeKey);
                }
                ((B2.c_2)this.secondary).b(removed);
            }
        }
        // The real lock is released outside the monitor, after the bookkeeping.
        lock.a.unlock();
    }

    /**
     * Clears bit 1 of the holder's record; a missing record is ignored and the record is kept even
     * when no bits remain.
     */
    public void clearFlag(RecyclerView.ViewHolder holder) {
        Q1.l0_2 record = (Q1.l0_2)((u.i_2)this.primary).getOrDefault(holder, null);
        if (record == null) {
            return;
        }
        // 0xFFFFFFFE clears only the lowest bit.
        record.a &= 0xFFFFFFFE;
    }

    /**
     * Drops the holder from the u.h_2 list and from the record map, returning its record to the
     * pool.
     */
    public void removeFragment(RecyclerView.ViewHolder holder) {
        u.h_2 h_2 = (u.h_2)this.secondary;
        int index = h_2.g() - 1;
        // Scans from the end and stops at the first match by identity.
        while (index >= 0) {
            if (holder == h_2.h(index)) {
                Object[] objectArray = h_2.D;
                Object current = objectArray[index];
                Object deleted = u.h_2.F;
                // The slot is marked with the shared u.h_2.F value and B is set instead of
                // shifting the array.
                if (current != deleted) {
                    objectArray[index] = deleted;
                    h_2.B = true;
                }
                break;
            }
            --index;
        }
        // No record means there is nothing to reset or return to the pool.
        Q1.l0_2 record = (Q1.l0_2)((u.i_2)this.primary).remove(holder);
        if (record == null) return;
        record.a = 0;
        record.b = null;
        record.c = null;
        Q1.l0_2.d.n(record);
    }

    /**
     * Stores the given bounds on the target, then passes them widened by the target's padding rect
     * D; left 10 with D.left 4 gives 14.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        t.a_2 target = (t.a_2)this.secondary;
        target.E.set(left, top, right, bottom);
        Rect rect = target.D;
        // Each side is offset by the same side of D.
        t.a_2.a(target, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    /**
     * Kind 13 records the error only when the I4 flag is on, kind 14 ignores it, and any other
     * kind queues a TaggedRunnable with the error on the O5_2's queue.
     */
    @Override
    public void y(Throwable th) {
        switch (this.kind) {
            case 13: {
                a7_2 flag = d7_2.I4;
                if ((Boolean)q3.r_2.d.c.a(flag)) {
                    p3.h_2.A.g.h("omid native display exp", th);
                }
                return;
            }
            case 14: {
                return;
            }
        }
        // Same queue as the default branch of i.
        nD queue = ((mt)((O5_2)this.secondary).G).c;
        queue.getClass();
        queue.l0(new TaggedRunnable((ft)this.primary, th, 16, false));
    }

    /**
     * Returns a cached result per version from client.e(), asking the checker in secondary only
     * when no cached or higher-version answer exists.
     */
    public int resolveSlot(Context context, L3.c_2 client) {
        C_2.i(context);
        C_2.i(client);
        int version = client.e();
        SparseIntArray sparseIntArray = (SparseIntArray)this.primary;
        // -1 means not cached.
        int result = sparseIntArray.get(version, -1);
        if (result == -1) {
            // A higher version already known to be available (0) means this one is too.
            int cached = -1;
            for (int index = 0; index < sparseIntArray.size(); ++index) {
                int key = sparseIntArray.keyAt(index);
                if (key > version && sparseIntArray.get(key) == 0) {
                    cached = 0;
                    break;
                }
            }
            result = cached;
            // For example, with cache {20: 0} version 15 gets 0 without a call, while version 25
            // calls the checker.
            if (cached == -1) {
                result = ((K3.f_2)this.secondary).c(context, version);
            }
            // Every result is cached, but a stored -1 reads as a miss, so that version is checked
            // again next time.
            sparseIntArray.put(version, result);
        }
        return result;
    }
}
