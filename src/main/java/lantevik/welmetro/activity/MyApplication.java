/*
 * Starts the app's process-wide services. attachBaseContext runs first and installs the secondary
 * dex files when the VM cannot load them itself. onCreate then writes first-run preference
 * defaults, starts Firebase Analytics, replaces the StrictMode VM policy, creates the
 * content-cache tables and starts OneSignal. On devices that are not TV boxes, whose stored ad
 * type is "admob", it starts the ads SDK once. That start is coordinated through AdsManager fields
 * guarded by stateLock and serviceLock, so a second caller is either queued or only reads the
 * finished status.
 */
package lantevik.welmetro.activity;

import multidex.MultiDexSupport;

import push.PermissionManager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.internal.ads.C7_2;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.ja;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.internal.OneSignalImp;

import java.io.File;
import java.util.ArrayList;

import adclient.AdsManager;
import adclient.AdsRegistry;
import adclient.AdsService;
import adclient.InitTask;

import adutil.AdsLog;
import adutil.ThreadPools;

import cache.ContentCache;

import utils.AppUtils;

import config.AppConstants;

import startup.SettingsCallback;

import lantevik.welmetro.R;

public class MyApplication extends Application {

    /**
     * On the first run only, writes a default app id and package into the preferences file named
     * by sp_name, then clears the first-run flag so later starts skip the block. It also makes the
     * superclass onCreate call, so onCreate relies on calling it first. Any exception is printed
     * and swallowed, leaving the defaults unwritten.
     */
    public final void setupDefaultPrefs() {
        super.onCreate();
        try {
            SharedPreferences sp = getSharedPreferences(getString(R.string.sp_name), MODE_PRIVATE);
            final String SP_FIRST_RUN = getString(R.string.sp_first_time_run);
            // An absent flag reads as true, so a fresh install enters this branch; apply() writes
            // the edits asynchronously.
            if (sp.getBoolean(SP_FIRST_RUN, true)) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(getString(R.string.sp_app_id), "YOUR_APP_ID");
                editor.putString(getString(R.string.sp_app_package), "example.welmetro");
                editor.putBoolean(SP_FIRST_RUN, false);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before onCreate, so secondary dex classes are loadable before any onCreate code needs
     * them; a multidex-capable VM skips the whole installation.
     */
    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // install secondary dex files when the VM has no multidex support
        Log.i("MultiDex", "Installing application");
        if (MultiDexSupport.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                // getApplicationInfo can throw on a test Context; that case is treated like a
                // missing ApplicationInfo and returns without patching instead of crashing.
                try {
                    applicationInfo = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }
                // Passes the installed APK path and the app's private data directory taken from
                // ApplicationInfo.
                MultiDexSupport.doInstallation(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Every installation failure is rethrown unchecked, so startup stops here instead
                // of running without the secondary classes.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }

    @Override
    public final void onCreate() {
        // Must stay first, because the framework's super.onCreate call is made inside it.
        setupDefaultPrefs();
        FirebaseAnalytics.getInstance(getApplicationContext());

        // A builder with nothing enabled builds a VM policy with no checks, which replaces any VM
        // policy set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        try {
            // The helper's onCreate is called directly on every start, not only when the database
            // is first created; a failure is printed and startup continues.
            ContentCache dbHelper = new ContentCache(getApplicationContext());
            dbHelper.onCreate(dbHelper.getWritableDatabase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String appId = getString(R.string.onesignal_app_id);
        ((OneSignalImp) PermissionManager.oneSignal.getValue()).initWithContext(this, appId);

        Context context = getApplicationContext();
        // The ad network of the last start-up config (SeriesSearchTask); the launcher fetches this start's.
        AppConstants.adType = getSharedPreferences("welmetro_sph", MODE_PRIVATE).getString("ad_type", "");
        // With no earlier config the stored value is empty, so this test fails and the ads SDK is
        // not started on that launch.
        if (!AppUtils.isTvBox(context) && AppConstants.adType.equals("admob")) {
            // start the ads SDK once; while it is starting, further listeners are only queued
            SettingsCallback listener = new SettingsCallback();
            AdsManager adsManager = AdsManager.getInstance();
            // Under stateLock there are three cases: already starting, so the listener is queued
            // and onCreate ends; already started, so only the status is read; otherwise
            // isInitializing is set and the listener queued. Because the flag is set inside the
            // lock, only one caller continues to the service setup below.
            synchronized (adsManager.stateLock) {
                if (adsManager.isInitializing) {
                    ((ArrayList) adsManager.pendingListeners).add(listener);
                    return;
                }
                if (adsManager.isInitialized) {
                    adsManager.getInitializationStatus();
                    return;
                }
                adsManager.isInitializing = true;
                ((ArrayList) adsManager.pendingListeners).add(listener);
            }
            // serviceLock serializes connecting the service and registering its listener and
            // adapter creator; a RemoteException is logged and the code still goes on to pick an
            // initialization thread.
            synchronized (adsManager.serviceLock) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adsManager.connectService(context);
                    ((AdsService) adsManager.service).addInitializationListener(new im(adsManager, 1));
                    ((AdsService) adsManager.service).setAdapterCreator(new ja());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                d7_2.a(context);
                // Three paths: if the first flag pair holds, InitTask mode 0 runs on the
                // background executor; if the second pair holds, mode 1 runs on the serial
                // executor; otherwise startInitialization runs on the main thread before onCreate
                // returns.
                if ((Boolean) C7_2.a.t() && (Boolean) AdsRegistry.instance.flags.get(d7_2.ha)) {
                    AdsLog.info("Initializing on bg thread");
                    ThreadPools.backgroundExecutor.execute(new InitTask(adsManager, context, 0));
                } else if ((Boolean) C7_2.b.t() && (Boolean) AdsRegistry.instance.flags.get(d7_2.ha)) {
                    ThreadPools.serialExecutor.execute(new InitTask(adsManager, context, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    adsManager.startInitialization(context);
                }
            }
        }

    }
}
