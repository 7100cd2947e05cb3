/*
 * Runs a landscape home screen that sends tile clicks to feature activities and gates the TV,
 * movie and series screens on whether a stored update date exists for each catalog. onCreate wires
 * views and preferences, shows each catalog's date row, starts a background fetch with the saved
 * credentials, and restarts progress animations whose static pending flag in AppConstants is "1".
 * A click on a catalog with an empty date calls loadTvData, loadMovieData or loadSeriesData, which
 * start a CatalogLoadTask or show a network toast. The callback, long-click and progress objects
 * are built with this activity and can reach its public views, handlers and step counters.
 */
package lantevik.welmetro.activity.ui;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import permission.PermissionCallback;
import permission.PermissionManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.vc;

import app.callbacks.ActivityActionRunnable;

import app.service.AdsInitializer;
import app.service.AppPreferences;

import app.ui.callbacks.GlossyActionListener;
import app.ui.callbacks.GlossyLoadCallback;
import app.ui.callbacks.GlossyLongClickListener;
import app.ui.callbacks.GlossyProgressTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import adrequest.AdRequest;

import app.media.loader.CatalogLoadTask;
import app.media.loader.FetchTask;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.LiveTvActivity;
import lantevik.welmetro.activity.MovieActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.ProfileActivity;
import lantevik.welmetro.activity.RadioActivity;
import lantevik.welmetro.activity.SeriesActivity;
import lantevik.welmetro.activity.SportActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.setting.SettingActivity;

import config.AppConstants;

import utils.AppUtils;

import adlisteners.InterstitialLoadListener;
import adlisteners.RewardedLoadListener;

import adloader.AdLoader;

import helpers.ActivityTaskHelper;

import cache.ContentCache;

import builder.AdRequestBuilder;

import dialog.Progress;

import app.message.MessageHelper;

public class GlossyActivity extends LicenseActivity implements View.OnClickListener {

    public ApiRequest apiHelper;
    public AppPreferences settings;

    public TextView tvDateText, movieDateText, seriesDateText;
    public ImageView tvIcon, movieIcon, seriesIcon;
    public ProgressBar tvProgressBar, movieProgressBar, seriesProgressBar;
    /**
     * Each no-argument Handler binds to the looper of the thread that builds the activity. Keeping
     * one per catalog lets each catalog's delayed progress posts run on their own.
     */
    public final Handler tvHandler = new Handler();
    public final Handler movieHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * Each counter is reset to 0 in onCreate before its first GlossyProgressTask is posted.
     */
    public int tvProgressStep = 0, movieProgressStep = 0, seriesProgressStep = 0;
    public static final int DEFAULT_STATE = 0;
    public ContentCache database;
    public Progress adManager;

    /**
     * Hands the base class this screen's layout resource.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_glossy_layout;
    }

    /**
     * Dispatches on the clicked view id. A non-empty stored date for a catalog counts as already
     * loaded, so the screen opens; otherwise the load starts instead. Categories, multiple screen,
     * guide and radio all depend on the TV date through hasTvDate.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.linearLayoutSetting) {
            intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.linearLayoutLiveTV) {
            // Example: if getDate("date_tv") returns "", this click runs loadTvData instead of
            // opening LiveTvActivity.
            if (!settings.getDate("date_tv").isEmpty()) {
                intent = new Intent(this, LiveTvActivity.class);
                startActivity(intent);
            } else {
                loadTvData();
            }
        } else if (id == R.id.linearLayoutMovie) {
            if (!settings.getDate("date_movies").isEmpty()) {
                intent = new Intent(this, MovieActivity.class);
                startActivity(intent);
            } else {
                loadMovieData();
            }
        } else if (id == R.id.linearLayoutSeries) {
            if (!settings.getDate("date_series").isEmpty()) {
                intent = new Intent(this, SeriesActivity.class);
                startActivity(intent);
            } else {
                loadSeriesData();
            }
        } else if (id == R.id.linearLayoutNotifications) {
            startActivity(new Intent(this, NotificationsActivity.class));
        } else if (id == R.id.linearLayoutBrowseByCategory) {
            if (hasTvDate()) {
                startActivity(new Intent(this, CategoriesActivity.class));
            }
        } else if (id == R.id.linearLayoutMultipleScreen) {
            if (hasTvDate()) {
                startActivity(new Intent(this, MultipleScreenActivity.class));
            }
        } else if (id == R.id.linearLayoutTvGuide) {
            if (hasTvDate()) {
                startActivity(new Intent(this, CatchUpActivity.class));
            }
        } else if (id == R.id.linearLayoutRadio) {
            if (hasTvDate()) {
                startActivity(new Intent(this, RadioActivity.class));
            }
        } else if (id == R.id.linearLayoutDownload) {
            startActivity(new Intent(this, DownloadActivity.class));
        } else if (id == R.id.linearLayoutProfile) {
            startActivity(new Intent(this, ProfileActivity.class));
        } else if (id == R.id.linearLayoutRecentlyWatched) {
            // Recently watched shows the load-required dialog with listener code 6 whatever dates
            // are stored.
            ActivityTaskHelper.showLoadRequiredDialog(this, new GlossyActionListener(this, 6));
        } else if (id == R.id.linearLayoutTips) {
            intent = new Intent(this, SportActivity.class);
            startActivity(intent);
        } else if (id == R.id.linearLayoutUpdateTV) {
            // The update tiles behave in two ways. With an existing date they show a reload dialog
            // keyed by the preference name. With no date they load directly, the same as a first
            // click on the catalog tile.
            if (!settings.getDate("date_tv").isEmpty()) {
                ActivityTaskHelper.showReloadDialog(this, "date_tv", new GlossyActionListener(this, 0));
            } else {
                loadTvData();
            }
        } else if (id == R.id.linearLayoutUpdateMovies) {
            if (!settings.getDate("date_movies").isEmpty()) {
                ActivityTaskHelper.showReloadDialog(this, "date_movies", new GlossyActionListener(this, 3));
            } else {
                loadMovieData();
            }
        } else if (id == R.id.linearLayoutUpdateSeries) {
            if (!settings.getDate("date_series").isEmpty()) {
                ActivityTaskHelper.showReloadDialog(this, "date_series", new GlossyActionListener(this, 4));
            } else {
                loadSeriesData();
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The views looked up below must exist once super.onCreate returns, and theme, font and
        // language are applied before any of them are touched.
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyTheme(this);
        AppUtils.applyFont(this);
        AppUtils.applyLanguage(this);

        findViewById(R.id.linBg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        apiHelper = new ApiRequest(
                this,
                17
        );

        settings = new AppPreferences(this);

        database = new ContentCache(this);

        adManager = new Progress(this);

        tvDateText = findViewById(R.id.tvDateText);
        movieDateText = findViewById(R.id.movieDateText);
        seriesDateText = findViewById(R.id.seriesDateText);

        tvIcon = findViewById(R.id.tvIcon);
        movieIcon = findViewById(R.id.movieIcon);
        seriesIcon = findViewById(R.id.seriesIcon);

        tvProgressBar = findViewById(R.id.tvProgressBar);
        movieProgressBar = findViewById(R.id.movieProgressBar);
        seriesProgressBar = findViewById(R.id.seriesProgressBar);

        // The logo is chosen as follows. Without network it is logo_app. On a TV box it is logo,
        // and on a tablet it is logo_tablet. On any other device with network no branch sets a
        // drawable, so the image from the layout remains.
        ImageView imageView = findViewById(R.id.glossy_app_logo);
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.isTvBox(this)) {
                imageView.setImageResource(R.drawable.logo);
            } else if (AppUtils.isTablet(this)) {
                imageView.setImageResource(R.drawable.logo_tablet);
            } else if (AppUtils.isTablet(this)) {
                imageView.setImageResource(R.drawable.ic_splash_logo);
            }
        } else {
            imageView.setImageResource(R.drawable.logo_app);
        }

        // The pattern gives an abbreviated weekday, an unpadded day, a short month name and a
        // four-digit year in the default locale. A failure is only logged, so the rest of the
        // setup still runs.
        try {
            ((TextView) findViewById(R.id.tvDateTime)).setText(
                    new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime())
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Register click listeners
        findViewById(R.id.linearLayoutNotifications).setOnClickListener(this);
        findViewById(R.id.linearLayoutTips).setOnClickListener(this);
        findViewById(R.id.linearLayoutRadio).setOnClickListener(this);
        findViewById(R.id.linearLayoutDownload).setOnClickListener(this);
        findViewById(R.id.linearLayoutProfile).setOnClickListener(this);
        findViewById(R.id.linearLayoutRecentlyWatched).setOnClickListener(this);
        findViewById(R.id.linearLayoutSetting).setOnClickListener(this);

        findViewById(R.id.linearLayoutLiveTV).setOnClickListener(this);
        findViewById(R.id.linearLayoutMovie).setOnClickListener(this);
        findViewById(R.id.linearLayoutSeries).setOnClickListener(this);
        findViewById(R.id.linearLayoutBrowseByCategory).setOnClickListener(this);
        findViewById(R.id.linearLayoutMultipleScreen).setOnClickListener(this);
        findViewById(R.id.linearLayoutTvGuide).setOnClickListener(this);

        findViewById(R.id.linearLayoutUpdateTV).setOnClickListener(this);
        findViewById(R.id.linearLayoutUpdateMovies).setOnClickListener(this);
        findViewById(R.id.linearLayoutUpdateSeries).setOnClickListener(this);

        // Download hides whenever isDownloadEnabled is false. Radio hides only when isRadioEnabled
        // returns FALSE, so a null result leaves the radio tile visible.
        if (!settings.isDownloadEnabled()) {
            findViewById(R.id.linearLayoutDownload).setVisibility(View.GONE);
        }
        if (Boolean.FALSE.equals(settings.isRadioEnabled())) {
            findViewById(R.id.linearLayoutRadio).setVisibility(View.GONE);
        }

        // The codes 0, 1 and 2 passed to GlossyLongClickListener tell it which catalog tile was
        // long-pressed.
        findViewById(R.id.linearLayoutLiveTV).setOnLongClickListener(new GlossyLongClickListener(this, 0));
        findViewById(R.id.linearLayoutMovie).setOnLongClickListener(new GlossyLongClickListener(this, 1));
        findViewById(R.id.linearLayoutSeries).setOnLongClickListener(new GlossyLongClickListener(this, 2));

        // Each row starts with updateProgress true. As a result, the quality and guide labels are
        // visible only for catalogs that have no stored date.
        updateDateRow(settings.getDate("date_tv").isEmpty(), "date_tv", true);
        updateDateRow(settings.getDate("date_movies").isEmpty(), "date_movies", true);
        updateDateRow(settings.getDate("date_series").isEmpty(), "date_series", true);

        // The expiry is read straight from the raw SharedPreferences under "exp_date", falling
        // back to "0" when the key is absent, and then formatted by AppUtils.formatExpiry.
        if (settings.isLoggedIn()) {
            ((TextView) findViewById(R.id.tvUserName)).setText(
                    new StringBuilder(getString(R.string.hi_user_name)).append(" ").append(settings.getDisplayName())
            );
            String status = getString(R.string.status) + " " + AppUtils.formatExpiry(
                    ((SharedPreferences) settings.sharedPreferences).getString("exp_date", "0")
            );
            ((TextView) findViewById(R.id.tvExp)).setText(status);
        }

        // The fetch runs only with network. It posts the username and password body to the stored
        // server URL and reports to a GlossyLoadCallback with code 0.
        if (AppUtils.isNetworkAvailable(this)) {
            FetchTask fetchTask = new FetchTask(new GlossyLoadCallback(this, 0),
                    settings.getServerUrl(), apiHelper.buildCredentialsBody(
                    settings.getUsername(), settings.getPassword()));
            fetchTask.execute();
        }

        // The static flag is cleared to "0" before the views change, so a later onCreate does not
        // start the same animation again. The bar starts at step 0 and the first
        // GlossyProgressTask runs after 10 ms. Any exception is logged and leaves the bar as it
        // was.
        if (Boolean.TRUE.equals(AppConstants.TV_PROGRESS_PENDING.equals("1"))) {
            try {
                AppConstants.TV_PROGRESS_PENDING = "0";
                tvProgressBar.setVisibility(View.VISIBLE);
                tvProgressStep = 0;
                tvProgressBar.setProgress(tvProgressStep);
                findViewById(R.id.hdTV).setVisibility(View.VISIBLE);
                findViewById(R.id.fhdTV).setVisibility(View.VISIBLE);
                findViewById(R.id.D4kTV).setVisibility(View.VISIBLE);
                findViewById(R.id.epgTV).setVisibility(View.VISIBLE);
                tvHandler.postDelayed(new GlossyProgressTask(this, 0), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same sequence as the TV block, for movies. It uses movieHandler, movieProgressStep and
        // progress task code 1.
        if (Boolean.TRUE.equals(AppConstants.MOVIE_PROGRESS_PENDING.equals("1"))) {
            try {
                AppConstants.MOVIE_PROGRESS_PENDING = "0";
                movieProgressBar.setVisibility(View.VISIBLE);
                movieProgressStep = 0;
                movieProgressBar.setProgress(movieProgressStep);
                findViewById(R.id.movieTV).setVisibility(View.VISIBLE);
                movieHandler.postDelayed(new GlossyProgressTask(this, 1), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same sequence for series. It uses seriesHandler, seriesProgressStep and progress task
        // code 2.
        if (Boolean.TRUE.equals(AppConstants.SERIES_PROGRESS_PENDING.equals("1"))) {
            try {
                AppConstants.SERIES_PROGRESS_PENDING = "0";
                seriesProgressBar.setVisibility(View.VISIBLE);
                seriesProgressStep = 0;
                seriesProgressBar.setProgress(seriesProgressStep);
                findViewById(R.id.seriesTV).setVisibility(View.VISIBLE);
                seriesHandler.postDelayed(new GlossyProgressTask(this, 2), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On a TV box the Live TV tile takes focus, so D-pad navigation starts from a known tile.
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.linearLayoutLiveTV).requestFocus();
        }

        // Ad setup runs only on devices that are not TV boxes. A rewarded ad loads when any ad
        // type is enabled.
        if (!AppUtils.isTvBox(this)) {
            new AdsInitializer(this);
            AdsInitializer.initialize();
            if (AppConstants.ADS_REWARDED_ENABLED ||
                    AppConstants.ADS_INTERSTITIAL_ENABLED ||
                    AppConstants.ADS_NATIVE_ENABLED ||
                    AppConstants.ADS_BANNER_ENABLED ||
                    AppConstants.ADS_APP_OPEN_ENABLED) {
                Context applicationContext = getApplicationContext();
                AdRequestBuilder builder = new AdRequestBuilder(18);
                AdRequest adRequest = new AdRequest(builder);
                vc.a(applicationContext, AppConstants.REWARDED_AD_ID, adRequest, new RewardedLoadListener());
            }
            // Putting "npa" = "1" in the request extras asks the ad network for non-personalized
            // ads. The interstitial is requested only in this case.
            if (AppConstants.ADS_NPA_ENABLED) {
                Context applicationContext = getApplicationContext();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequestBuilder builder = new AdRequestBuilder(18);
                builder.addExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                AdLoader.load(applicationContext, AppConstants.INTERSTITIAL_AD_ID, adRequest,
                        new InterstitialLoadListener());
            }
        }
        // A permission request is issued here. An ActivityActionRunnable with code 24 is then
        // posted to run 600 ms later on a fresh main-thread Handler.
        PermissionManager.getInstance().requestPermission(
                false,
                new PermissionCallback());
        new Handler().postDelayed(new ActivityActionRunnable(this, 24), 600);
    }

    /** Unified handling of date row visibility and text */
    public final void updateDateRow(Boolean dateIsEmpty, String stateKey, boolean updateProgress) {
        // Boolean.TRUE.equals treats a null argument as "date present". With a null argument the
        // row shows the updated icon and hides the labels. Example: for "date_movies" with an
        // empty date, the row gets ic_update_new, empty text and a visible movieTV. With a stored
        // date it gets ic_updated, "Last updated: " plus the formatted date, and movieTV becomes
        // GONE.
        boolean visibleState = Boolean.TRUE.equals(dateIsEmpty);
        int icon = visibleState ? R.drawable.ic_update_new : R.drawable.ic_updated;
        int progressVisibility = visibleState ? View.VISIBLE : View.GONE;

        // A key other than the three handled below matches no case and changes nothing. When
        // updateProgress is false, only the icon and text are updated.
        switch (stateKey) {
            case "date_tv":
                tvIcon.setImageDrawable(getResources().getDrawable(icon));
                tvDateText.setText(visibleState ? "" :
                        "Last updated: " + AppUtils.formatDate(settings.getDate("date_tv")));
                if (updateProgress) {
                    findViewById(R.id.hdTV).setVisibility(progressVisibility);
                    findViewById(R.id.fhdTV).setVisibility(progressVisibility);
                    findViewById(R.id.D4kTV).setVisibility(progressVisibility);
                    findViewById(R.id.epgTV).setVisibility(progressVisibility);
                }
                break;

            case "date_movies":
                movieIcon.setImageDrawable(getResources().getDrawable(icon));
                movieDateText.setText(visibleState ? "" :
                        "Last updated: " + AppUtils.formatDate(settings.getDate("date_movies")));
                if (updateProgress) {
                    findViewById(R.id.movieTV).setVisibility(progressVisibility);
                }
                break;

            case "date_series":
                seriesIcon.setImageDrawable(getResources().getDrawable(icon));
                seriesDateText.setText(visibleState ? "" :
                        "Last updated: " + AppUtils.formatDate(settings.getDate("date_series")));
                if (updateProgress) {
                    findViewById(R.id.seriesTV).setVisibility(progressVisibility);
                }
                break;
        }
    }

    /** Load TV list in background */
    public final void loadTvData() {
        // The callback code and the catalog type passed here are 3 and 0. For movies they are 2
        // and 1, and for series 1 and 2. Keep each pair matched if any of them change.
        if (AppUtils.isNetworkAvailable(this)) {
            CatalogLoadTask loadTask = new CatalogLoadTask(
                    this,
                    new GlossyLoadCallback(this, 3),
                    0
            );
            loadTask.execute();
        } else {
            // Without network the TV bar is hidden and a toast is shown with duration argument 0.
            // The movie and series loaders handle this case the same way.
            tvProgressBar.setVisibility(View.GONE);
            MessageHelper.showToast(this, getResources().getString(R.string.alert_network_not_connected), 0);
        }
    }

    /** Load Movie list in background */
    public final void loadMovieData() {
        if (AppUtils.isNetworkAvailable(this)) {
            CatalogLoadTask loadTask = new CatalogLoadTask(
                    this,
                    new GlossyLoadCallback(this, 2),
                    1
            );
            loadTask.execute();
        } else {
            movieProgressBar.setVisibility(View.GONE);
            MessageHelper.showToast(this, getResources().getString(R.string.alert_network_not_connected), 0);
        }
    }

    /** Load Series list in background */
    public final void loadSeriesData() {
        if (AppUtils.isNetworkAvailable(this)) {
            CatalogLoadTask loadTask = new CatalogLoadTask(
                    this,
                    new GlossyLoadCallback(this, 1),
                    2
            );
            loadTask.execute();
        } else {
            seriesProgressBar.setVisibility(View.GONE);
            MessageHelper.showToast(this, getResources().getString(R.string.alert_network_not_connected), 0);
        }
    }

    /**
     * A stored TV date returns true. Otherwise a load-required dialog with listener code 5 is
     * shown and false is returned, so every caller skips its navigation.
     */
    public final boolean hasTvDate() {
        if (!settings.getDate("date_tv").isEmpty()) {
            return true;
        } else {
            ActivityTaskHelper.showLoadRequiredDialog(this, new GlossyActionListener(this, 5));
            return false;
        }
    }

    @Override
    public final void onBackPressed() {
        // On a TV box, back follows the default behavior. On other devices an exit dialog appears
        // instead of finishing at once.
        if (AppUtils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            ActivityTaskHelper.showExitDialog(this);
        }
    }

    @Override
    public final void onDestroy() {
        // The cache is closed before super.onDestroy. A failure to close is only logged, so the
        // superclass teardown still runs.
        try {
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware BACK key-down is routed to onBackPressed and consumed, so it takes the same
        // exit-dialog path. All other keys fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // The static flag is cleared before recreate. Otherwise the new instance would see it
        // still set and recreate again in its own onResume.
        if (Boolean.TRUE.equals(AppConstants.restartPending)) {
            AppConstants.restartPending = false;
            recreate();
        }
        super.onResume();
    }
}
