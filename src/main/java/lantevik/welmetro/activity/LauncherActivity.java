/*
 * Launch screen that fixes landscape mode, sets the background from stored theme settings, and
 * prepares an optional intro video in a paused state. It then starts the first background task, or
 * shows an offline message. The open method does the routing. It records that a run has reached
 * it. It shows an upgrade or maintenance dialog when one is flagged. Otherwise it resumes the
 * intro and, after splashDelayMs, moves to the screen that matches the stored login type. The
 * player built in onCreate is shared with resumePlayer and released in onDestroy, so open must run
 * after onCreate for the intro to play.
 */
package lantevik.welmetro.activity;

import app.interfaces.UpgradeDialogListener;

import app.licensing.ApiTask;
import app.licensing.LicenseListener;

import runnables.MessageRunnable;

import source.ProgressiveMediaSource;

import extractor.LoadPolicy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import androidx.nemosofts.theme.ThemeEngine;

import policy.RetryPolicy;

import callbacks.ServerCallback;

import app.service.AppPreferences;

import base.BaseActivity;

import media.DrmConfiguration;
import media.MediaItem;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.*;

import app.media.loader.SeriesSearchTask;

import util.Assertions;
import util.TimeScaler;

import datasource.*;
import datasource.ResourceUris;

import utils.AppUtils;

import config.AppConstants;

import playback.PlayerBuilder;
import playback.PlayerImpl;

import drm.*;


public class LauncherActivity extends BaseActivity implements LicenseListener { 

    public ProgressBar progressBar;
    public AppPreferences prefs;

    public static final int DEFAULT_CODE = 0;
    /**
     * Stays null when the intro is disabled; resumePlayer and onDestroy both check for null before
     * touching it.
     */
    public PlayerImpl player = null;
    /**
     * Time spent on the splash before leaving. It is 3500 ms while the intro video is enabled, and
     * onCreate lowers it to 2000 ms when the intro is off.
     */
    public int splashDelayMs = 3500;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupDisplay(this);
        AppUtils.setupSystemBars(this);
        AppUtils.setupLauncher(this);
        prefs = new AppPreferences(this);

        // Stored theme 2 or 3 selects a fixed gradient. Any other value, including the default 0,
        // falls through to the ThemeEngine page below.
        int theme = ((SharedPreferences) prefs.sharedPreferences).getInt("is_theme", 0);
        if (theme == 2) {
            findViewById(R.id.llMain).setBackgroundResource(R.drawable.bg_gradient_pat);
        } else if (theme == 3) {
            findViewById(R.id.llMain).setBackgroundResource(R.drawable.bg_gradient_style);
        } else {
            int from = new ThemeEngine(this).getThemePage();
            // Page 3 gives bg_gradient. Page 0 and any unknown page, for example 5, both give
            // bg_gradient_four.
            switch (from) {
                case 0:
                    findViewById(R.id.llMain).setBackgroundResource(R.drawable.bg_gradient_four);
                    break;
                case 1:
                    findViewById(R.id.llMain).setBackgroundResource(R.drawable.bg_gradient_one);
                    break;
                case 2:
                    findViewById(R.id.llMain).setBackgroundResource(R.drawable.bg_gradient_two);
                    break;
                case 3:
                    findViewById(R.id.llMain).setBackgroundResource(R.drawable.bg_gradient);
                    break;
                default:
                    findViewById(R.id.llMain).setBackgroundResource(R.drawable.bg_gradient_four);
                    break;
            }
        }


        progressBar = findViewById(R.id.progress_circular);

        // The intro player is built only when the preference is true; Boolean.TRUE.equals treats a
        // null result as disabled.
        if (Boolean.TRUE.equals(prefs.isIntroEnabled())) {
            PlayerBuilder builder = new PlayerBuilder(this);
            // Fails if this builder was already used, then marks it built so it cannot produce a
            // second player.
            Assertions.checkState(!builder.built);
            builder.built = true;
            player = new PlayerImpl(builder, null);

            String userAgent = TimeScaler.getUserAgent(this, "examplesoft_rc");
            HttpFactory httpFactory = new HttpFactory();
            httpFactory.userAgent = userAgent;
            DataSourceFactory dataSourceFactory = new DataSourceFactory(this, null, httpFactory);
            // The intro clip is read from the app's raw resources, not from the network.
            Uri media = ResourceUris.buildRawResourceUri(R.raw.intro_video);

            LoadPolicy loadPolicy = new LoadPolicy();
            UpgradeDialogListener loadErrorHandlingPolicy = new UpgradeDialogListener(loadPolicy, 7);

            final Object lock = new Object();
            RetryPolicy extractorsFactory = new RetryPolicy(false);

            MediaItem mediaItem = MediaItem.fromUri(media);
            // Calling getClass dereferences localConfiguration, so an item without a local
            // configuration fails here with a NullPointerException.
            mediaItem.localConfiguration.getClass();
            mediaItem.localConfiguration.getClass();
            DrmConfiguration drmConfiguration = mediaItem.localConfiguration.drmConfiguration;
            // Without a DRM configuration (or on old devices) no DRM session is used
            DrmSessionManager drmSessionManager;
            // DrmSessionManager.UNSUPPORTED is used when the item has no DRM configuration or
            // the SDK is below 18. Only the else branch creates a real session manager.
            if (drmConfiguration == null || TimeScaler.SDK_INT < 18) {
                drmSessionManager = DrmSessionManager.UNSUPPORTED;
            } else {
                DrmSessionManager drmSessionManager1;
                synchronized (lock) {
                    if (!drmConfiguration.equals(null)) {
                        drmSessionManager1 = DrmSessionFactory.create(drmConfiguration);
                    } else {
                        drmSessionManager1 = null;
                    }
                    drmSessionManager1.getClass();
                }
                drmSessionManager = drmSessionManager1;
            }

            // Combines the item, data source factory, error policy, DRM manager and extractor
            // settings into the source the player reads.
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(mediaItem,
                    dataSourceFactory,
                    loadErrorHandlingPolicy,
                    drmSessionManager,
                    extractorsFactory,
                    1048576);
            player.setMediaSource(mediaSource);
            // The clip is prepared now, but playback stays off; resumePlayer switches it on only
            // once open has chosen a destination.
            player.prepare();
            player.setPlayWhenReady(false);
        } else {
            splashDelayMs = 2000;
        }

        // Checking if the app has internet connection
        if (AppUtils.isNetworkAvailable(this)) {
            // With a connection, the search task starts with a ServerCallback that wraps this
            // activity.
            ServerCallback callback = new ServerCallback( this);
            new SeriesSearchTask(this, callback).execute();
        } else {
            // Offline, the is_about flag decides the path, and open sets it on its first run. When
            // set, ApiTask runs and reports to this activity as its LicenseListener; otherwise an
            // error message is shown.
            if (Boolean.TRUE.equals(((SharedPreferences) prefs.sharedPreferences).getBoolean("is_about", false))) {
                new ApiTask(this, this).execute();
            } else {
                String title = getString(R.string.app_name_stream);
                String message = getString(R.string.no_internet_connection);
                // The message is posted only while the activity is not finishing, so nothing is
                // shown on a closing screen.
                if (!isFinishing()) {
                    runOnUiThread(new MessageRunnable(this, title, message, 8));
                }
            }
        }
    }

    public void open(){
        // Records the first arrival here, so later offline launches take the ApiTask branch in
        // onCreate.
        if (Boolean.FALSE.equals(((SharedPreferences) prefs.sharedPreferences).getBoolean("is_about", false))) {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
            editor.putBoolean("is_about", true);
            editor.apply();
        }
        // Branch order sets priority: an upgrade beats maintenance, and both beat the login-type
        // routes. The upgrade route also requires latestVersionCode to differ from 1.
        if (Boolean.TRUE.equals(AppConstants.isUpdateAvailable) && AppConstants.latestVersionCode != 1) {
            Intent intent = new Intent(LauncherActivity.this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "upgrade");
            startActivity(intent);
            // Finishing removes the launcher, so back from the dialog does not return to the
            // splash.
            finish();

        } else if (Boolean.TRUE.equals(((SharedPreferences) prefs.sharedPreferences).getBoolean("is_maintenance", false))) {
            Intent intent = new Intent(LauncherActivity.this, DialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("from", "maintenance");
            startActivity(intent);
            finish();

        } else if (prefs.getLoginType().equals("single_stream")) {
            // Each login-type route starts the intro first and leaves after splashDelayMs, for
            // example 3500 ms with the intro on or 2000 ms without.
            resumePlayer();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(LauncherActivity.this, SingleStreamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }, splashDelayMs);

        } else if (prefs.getLoginType().equals("videos")) {
            resumePlayer();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(LauncherActivity.this, LocalStorageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }, splashDelayMs);

        } else if (prefs.getLoginType().equals("playlist")) {
            resumePlayer();
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(LauncherActivity.this, PlaylistActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }, splashDelayMs);

        } else {
            // For one_ui and stream, first_open defaults to true, so a missing key goes straight
            // to AppUtils.navigate after the delay.
            if (prefs.getLoginType().equals("one_ui") || prefs.getLoginType().equals("stream")) {
                if (Boolean.TRUE.equals(((SharedPreferences) prefs.sharedPreferences).getBoolean("first_open", true))) {
                    resumePlayer();
                    new Handler().postDelayed(() -> {
                        AppUtils.navigate(LauncherActivity.this);
                    }, splashDelayMs);
                } else {
                    // Without autologin, a connected device reruns the search task in the variant
                    // that takes (byte) 0. Offline, it opens sign-in after the splash only when
                    // the intro is enabled; otherwise AppUtils.handleOffline takes over.
                    if (Boolean.FALSE.equals(((SharedPreferences) prefs.sharedPreferences).getBoolean("autologin", false))) {
                        if (AppUtils.isNetworkAvailable(this)) {
                            new SeriesSearchTask(this, new ServerCallback(this), (byte) 0).execute();
                        } else {
                            if (Boolean.TRUE.equals(prefs.isIntroEnabled())) {
                                resumePlayer();
                                new Handler().postDelayed(() -> openSignIn(LauncherActivity.this), splashDelayMs);
                            } else {
                                AppUtils.handleOffline(this);
                            }
                        }
                    } else {
                        // With autologin set, the intro plays and the default navigation follows
                        // after the delay.
                        resumePlayer();
                        new Handler().postDelayed(() -> {
                            AppUtils.navigate(LauncherActivity.this);
                        }, splashDelayMs);
                    }
                }
            } else {
                // Any other login type string uses the same default navigation after the splash
                // delay.
                resumePlayer();
                new Handler().postDelayed(() -> {
                    AppUtils.navigate(LauncherActivity.this);
                }, splashDelayMs);
            }
        }
    }

    /**
     * Opens sign-in with an empty from extra and finishes the given launcher so back does not
     * return to it.
     */
    public static void openSignIn(LauncherActivity activity) {
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Does nothing when the intro is disabled or the player is absent, either never built or
     * already released in onDestroy.
     */
    public void resumePlayer() {
        if (Boolean.TRUE.equals(prefs.isIntroEnabled()) && player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            // Frees the player's resources and clears the field so a later resumePlayer call does
            // nothing.
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down is routed through onBackPressed and consumed; all other keys keep the
        // default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
