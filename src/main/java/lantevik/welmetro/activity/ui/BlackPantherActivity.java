/*
 * Runs the main home screen: it shows the logo, the current day, account details and one tile per
 * content section, and it routes taps on those tiles to other activities or to data loads. Live
 * TV, movies and series each have a stored date key ("date_tv", "date_movies", "date_series"). An
 * empty date means that category has not been loaded yet, so a tap starts a CatalogLoadTask
 * instead of opening the section. updateDateStatus turns each date into an icon, a status text and
 * overlay visibility. A pending-load flag in AppConstants triggers a progress animation driven by
 * a per-category Handler. On devices that are not TV boxes the screen also starts ad
 * initialisation and ad preloading.
 */
package lantevik.welmetro.activity.ui;

import app.media2.ApiRequest;

import helpers.ActivityTaskHelper;

import app.licensing.LicenseActivity;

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
import com.google.android.material.datepicker.f_2;

import app.callbacks.ActivityActionRunnable;

import app.service.AdsInitializer;
import app.service.AppPreferences;

import app.ui.callbacks.BlackPantherSessionCallback;
import app.ui.callbacks.BlackPantherDateLongClickListener;
import app.ui.callbacks.BlackPantherProgressRunnable;
import app.ui.callbacks.SyncCallback;

import app.media.loader.CatalogLoadTask;
import app.media.loader.FetchTask;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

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

import cache.ContentCache;

import config.AppConstants;

import utils.AppUtils;

import dialog.Progress;

import builder.AdRequestBuilder;

import adrequest.AdRequest;

import adloader.AdLoader;

import adlisteners.InterstitialAdLoadListener;
import adlisteners.RewardAdLoadListener;

import permission.PermissionManager;
import permission.PermissionCallback;

import app.message.MessageHelper;

public class BlackPantherActivity extends LicenseActivity implements View.OnClickListener {

    public static final int defaultState = 0;
    public ApiRequest apiHelper;
    public AppPreferences appSettings;
    public ContentCache database;
    public Progress adHelper;
    public ImageView tvIcon, movieIcon, seriesIcon;
    public TextView tvStatusText, movieStatusText, seriesStatusText;
    public ProgressBar tvProgress, movieProgress, seriesProgress;
    /**
     * Each category has its own Handler, so its progress runnable can be posted independently of
     * the other two categories.
     */
    public final Handler tvHandler = new Handler();
    public final Handler movieHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * These counters are set back to 0 together with their progress bars whenever a load animation
     * starts in onCreate.
     */
    public int tvLoadProgress = 0;
    public int movieLoadProgress = 0;
    public int seriesLoadProgress = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.initWindow(this);
        AppUtils.initSystemBars(this);
        AppUtils.initScreenMode(this);

        findViewById(R.id.coordinatorLayout).setBackgroundResource(AppUtils.getBackgroundRes(this));

        apiHelper = new ApiRequest(this, 17);
        appSettings = new AppPreferences(this);
        database = new ContentCache(this);
        adHelper = new Progress(this);

        tvStatusText = findViewById(R.id.main_text_tv_update);
        movieStatusText = findViewById(R.id.main_text_movie_update);
        seriesStatusText = findViewById(R.id.main_text_series_update);

        tvIcon = findViewById(R.id.main_iv_tv_update);
        movieIcon = findViewById(R.id.main_iv_movie_update);
        seriesIcon = findViewById(R.id.main_iv_series_update);

        tvProgress = findViewById(R.id.tv_progressBar);
        movieProgress = findViewById(R.id.movie_progressBar);
        seriesProgress = findViewById(R.id.series_progressBar);

        ImageView iv_logo = findViewById(R.id.iv_logo);
        // The logo variant is picked only while online, and if none of the three variant checks
        // match, the layout's own image stays. Offline, the plain splash logo is always used.
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppUtils.isLogoVariantThree(this)) {
                iv_logo.setImageResource(R.drawable.logo_splash_3);
            } else if (AppUtils.isLogoVariantTwo(this)) {
                iv_logo.setImageResource(R.drawable.logo_splash_2);
            } else if (AppUtils.isLogoVariantOne(this)) {
                iv_logo.setImageResource(R.drawable.logo_splash_1);
            }
        }else{
            iv_logo.setImageResource(R.drawable.logo_splash);
        }

        // Shows the current day as an abbreviated weekday, day number, abbreviated month and
        // four-digit year in the default locale. Any exception only leaves the view's existing
        // text.
        try {
            TextView textView = findViewById(R.id.tv_day);
            DateFormat mDtfm = new SimpleDateFormat("EEE, d MMM yyyy");
            textView.setText(mDtfm.format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(R.id.ib_notification).setOnClickListener(this);
        findViewById(R.id.ll_sport).setOnClickListener(this);
        findViewById(R.id.ll_download).setOnClickListener(this);
        findViewById(R.id.ll_radio).setOnClickListener(this);
        findViewById(R.id.ib_account).setOnClickListener(this);
        findViewById(R.id.ll_multi_account).setOnClickListener(this);
        findViewById(R.id.ll_settings).setOnClickListener(this);
        findViewById(R.id.ll_live_tv).setOnClickListener(this);
        findViewById(R.id.ll_movies).setOnClickListener(this);
        findViewById(R.id.ll_series).setOnClickListener(this);
        findViewById(R.id.ll_categories).setOnClickListener(this);
        findViewById(R.id.ll_multi_screen).setOnClickListener(this);
        findViewById(R.id.ll_catchUp).setOnClickListener(this);
        findViewById(R.id.ll_tv_update).setOnClickListener(this);
        findViewById(R.id.ll_movie_update).setOnClickListener(this);
        findViewById(R.id.ll_series_update).setOnClickListener(this);

        if (!appSettings.isDownloadEnabled()) {
            findViewById(R.id.ll_download).setVisibility(View.GONE);
        }

        // Checked with Boolean.FALSE.equals, so a null result keeps the radio tile visible.
        if (Boolean.FALSE.equals(appSettings.isRadioEnabled())) {
            findViewById(R.id.ll_radio).setVisibility(View.GONE);
        }

        // The indices 0, 1 and 2 pair these long-click listeners with live TV, movies and series,
        // in the same order as the progress runnables below.
        findViewById(R.id.ll_live_tv).setOnLongClickListener(new BlackPantherDateLongClickListener(this,0));
        findViewById(R.id.ll_movies).setOnLongClickListener(new BlackPantherDateLongClickListener(this,1));
        findViewById(R.id.ll_series).setOnLongClickListener(new BlackPantherDateLongClickListener(this,2));

        // Passes true when the stored date is empty. For example, an empty "date_tv" gives the
        // down icon, no status text and visible update overlays, and a stored date gives the
        // refresh icon and a "Last updated:" line.
        updateDateStatus(appSettings.getDate("date_tv").isEmpty(), "date_tv", true);
        updateDateStatus(appSettings.getDate("date_movies").isEmpty(), "date_movies", true);
        updateDateStatus(appSettings.getDate("date_series").isEmpty(), "date_series", true);

        if (appSettings.hasAccountDetails()) {
            String welcome = getString(R.string.welcome) + " " + appSettings.getDisplayName();
            ((TextView) findViewById(R.id.tv_welcome)).setText(welcome);

            // The expiry string defaults to "0" when "exp_date" is absent, and that value is
            // passed to AppUtils.formatExpiry as it is.
            String exp = getString(R.string.sub_exp) + " " + AppUtils.formatExpiry(((SharedPreferences) appSettings.sharedPreferences).getString("exp_date", "0"));
            ((TextView) findViewById(R.id.tv_sub_exp)).setText(exp);
        }

        // The FetchTask is built only when the network is up, and it is sent the stored server URL
        // and a body built from the stored username and password.
        if (AppUtils.isNetworkAvailable(this)) {
            new FetchTask(new SyncCallback(this,0), appSettings.getServerUrl(), apiHelper.buildCredentialsBody(appSettings.getUsername(), appSettings.getPassword())).execute();
        }

        // The pending flag is set back to "0" before anything else, so a later recreate does not
        // replay the progress run unless the flag is set again. The runnable is posted 10 ms
        // later, after onCreate has finished.
        if (f_2.D(AppConstants.tvLoadPending,"1", true)) {
            try {
                AppConstants.tvLoadPending = "0";
                tvProgress.setVisibility(View.VISIBLE);
                tvLoadProgress = 0;
                tvProgress.setProgress(0);
                findViewById(R.id.view_tv_update).setVisibility(View.VISIBLE);
                findViewById(R.id.text_tv_update).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_percentage).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_update).setVisibility(View.VISIBLE);
                tvHandler.postDelayed(new BlackPantherProgressRunnable(this, 0), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Movies and series show only one overlay view each, unlike live TV, which also shows the
        // text, percentage and update icon.
        if (f_2.D(AppConstants.movieLoadPending,"1", true)) {
            try {
                AppConstants.movieLoadPending = "0";
                movieProgress.setVisibility(View.VISIBLE);
                movieLoadProgress = 0;
                movieProgress.setProgress(0);
                findViewById(R.id.view_movie_update).setVisibility(View.VISIBLE);
                movieHandler.postDelayed(new BlackPantherProgressRunnable(this, 1), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (f_2.D(AppConstants.seriesLoadPending,"1", true)) {
            try {
                AppConstants.seriesLoadPending = "0";
                seriesProgress.setVisibility(View.VISIBLE);
                seriesLoadProgress = 0;
                seriesProgress.setProgress(0);
                findViewById(R.id.view_series_update).setVisibility(View.VISIBLE);
                seriesHandler.postDelayed(new BlackPantherProgressRunnable(this, 2), 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Gives the live TV tile initial focus on TV boxes so key navigation has a starting point.
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.ll_live_tv).requestFocus();
        }

        // Ads are set up only on non-TV devices. The reward request is built whenever any of the
        // five reward flags is on, and the interstitial request also carries an extras bundle.
        if (!AppUtils.isTvBox(this)) {
            new AdsInitializer(this);
            AdsInitializer.initialize();
            if (AppConstants.isRewardAdLive || AppConstants.isRewardAdMovie || AppConstants.isRewardAdSeries
                    || AppConstants.isRewardAdEpisode || AppConstants.isRewardAdRadio) {
                Context applicationContext = getApplicationContext();
                AdRequestBuilder builder = new AdRequestBuilder(18);
                AdRequest adRequest = new AdRequest(builder);
                vc.a(applicationContext, AppConstants.rewardAdId, adRequest, new RewardAdLoadListener());
            }
            if (AppConstants.isInterstitialAd) {
                Context applicationContext = getApplicationContext();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequestBuilder builder = new AdRequestBuilder(18);
                builder.addExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                AdLoader.load(applicationContext, AppConstants.interstitialAdId, adRequest, new InterstitialAdLoadListener());
            }
        }

        // The permission request runs on every onCreate, including after a recreate.
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());

        // Action 23 runs 600 ms after onCreate, on a new Handler tied to the main thread's looper.
        new Handler().postDelayed(new ActivityActionRunnable(this, 23),600);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_black_panther;
    }

    /**
     * The three update tiles start a load directly when their date is empty, and otherwise show a
     * reload dialog with callback codes 3, 4 and 5. The section tiles load first when the date is
     * empty, and otherwise open the section.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        int id = view.getId();
        if (id == R.id.ll_tv_update) {
            if (appSettings.getDate("date_tv").isEmpty()) {
                fetchTvData();
            } else {
                ActivityTaskHelper.showReloadDialog(this,"date_tv",new BlackPantherSessionCallback(this,3));
            }
        } else if  (id == R.id.ll_movie_update) {
            if (appSettings.getDate("date_movies").isEmpty()) {
                fetchMovieData();
            } else {
                ActivityTaskHelper.showReloadDialog(this,"date_movies", new BlackPantherSessionCallback(this,4));
            }
        } else if  (id == R.id.ll_series_update) {
            if (appSettings.getDate("date_series").isEmpty()) {
                fetchSeriesData();
            } else {
                ActivityTaskHelper.showReloadDialog(this,"date_series", new BlackPantherSessionCallback(this,5));
            }
        } else if  (id == R.id.ll_live_tv) {
            if (appSettings.getDate("date_tv").isEmpty()) {
                fetchTvData();
            } else {
                startActivity(new Intent(this, LiveTvActivity.class));
            }
        } else if  (id == R.id.ll_movies) {
            if (appSettings.getDate("date_movies").isEmpty()) {
                fetchMovieData();
            } else {
                startActivity(new Intent(this, MovieActivity.class));
            }
        } else if  (id == R.id.ll_series) {
            if (appSettings.getDate("date_series").isEmpty()) {
                fetchSeriesData();
            } else {
                startActivity(new Intent(this, SeriesActivity.class));
            }
        } else if (id == R.id.ll_radio) {
            // Radio, categories, multi-screen and catch-up all depend on the live TV data, so they
            // open only after "date_tv" has been stored. If it is empty, fetchTvDataAllowed shows
            // a dialog instead.
            if (fetchTvDataAllowed()) {
                startActivity(new Intent(this, RadioActivity.class));
            }
        } else if (id == R.id.ll_categories) {
            if (fetchTvDataAllowed()) {
                startActivity(new Intent(this, CategoriesActivity.class));
            }
        } else if  (id == R.id.ll_multi_screen) {
            if (fetchTvDataAllowed()) {
                startActivity(new Intent(this, MultipleScreenActivity.class));
            }
        } else if (id == R.id.ll_catchUp) {
            if (fetchTvDataAllowed()) {
                startActivity(new Intent(this, CatchUpActivity.class));
            }
        } else if  (id == R.id.ll_sport) {
            intent = new Intent(this, SportActivity.class);
            startActivity(intent);
        }  else if  (id == R.id.ll_download) {
            intent = new Intent(this, DownloadActivity.class);
            startActivity(intent);
        } else if  (id == R.id.ll_settings) {
            intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        } else if  (id == R.id.ib_notification) {
            intent = new Intent(this, NotificationsActivity.class);
            startActivity(intent);
        } else if  (id == R.id.ib_account) {
            intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
        } else if  (id == R.id.ll_multi_account) {
            ActivityTaskHelper.showMultiAccountDialog(this,new BlackPantherSessionCallback(this,7));
        }
    }

    /**
     * type selects both the icon and the visibility of the overlays. A flagNot value other than
     * the three date keys changes nothing. With flagPro false, only the icon and the text are
     * updated and the overlays keep their current visibility.
     */
    public final void updateDateStatus(Boolean type, String flagNot, boolean flagPro) {
        int imageId = Boolean.TRUE.equals(type) ? R.drawable.ic_down : R.drawable.ic_refresh;
        int visibility = Boolean.TRUE.equals(type) ? View.VISIBLE : View.GONE;
        switch (flagNot) {
            case "date_tv" -> {
                // The icon is looked up by resource id through getResources().getDrawable with no
                // theme argument.
                tvIcon.setImageDrawable(getResources().getDrawable(imageId));
                tvStatusText.setText(Boolean.TRUE.equals(type) ? "" : "Last updated: " + AppUtils.formatDate(appSettings.getDate("date_tv")));
                if (flagPro) {
                    findViewById(R.id.view_tv_update).setVisibility(visibility);
                    findViewById(R.id.text_tv_update).setVisibility(visibility);
                    findViewById(R.id.tv_percentage).setVisibility(visibility);
                    findViewById(R.id.iv_update).setVisibility(visibility);
                }
            }
            case "date_movies" -> {
                movieIcon.setImageDrawable(getResources().getDrawable(imageId));
                movieStatusText.setText(Boolean.TRUE.equals(type) ? "" : "Last updated: " + AppUtils.formatDate(appSettings.getDate("date_movies")));
                if (flagPro) {
                    findViewById(R.id.view_movie_update).setVisibility(visibility);
                }
            }
            case "date_series" -> {
                seriesIcon.setImageDrawable(getResources().getDrawable(imageId));
                seriesStatusText.setText(Boolean.TRUE.equals(type) ? "" : "Last updated: " + AppUtils.formatDate(appSettings.getDate("date_series")));
                if (flagPro) {
                    findViewById(R.id.view_series_update).setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Each category passes its own index (0, 1, 2) and SyncCallback code (3, 2, 1). Offline, the
     * call hides that category's progress bar and shows a not-connected message instead of
     * starting a load.
     */
    public final void fetchTvData() {
        if (AppUtils.isNetworkAvailable(this)) {
            new CatalogLoadTask(this, new SyncCallback(this,3), 0).execute();
        } else {
            tvProgress.setVisibility(View.GONE);
            MessageHelper.showToast(this, getString(R.string.err_internet_not_connected), 0);
        }
    }

    public final void fetchMovieData() {
        if (AppUtils.isNetworkAvailable(this)) {
            new CatalogLoadTask(this, new SyncCallback(this,2), 1).execute();
        } else {
            movieProgress.setVisibility(View.GONE);
            MessageHelper.showToast(this, getString(R.string.err_internet_not_connected), 0);
        }
    }

    public final void fetchSeriesData() {
        if (AppUtils.isNetworkAvailable(this)) {
            new CatalogLoadTask(this, new SyncCallback(this,1), 2).execute();
        } else {
            seriesProgress.setVisibility(View.GONE);
            MessageHelper.showToast(this, getString(R.string.err_internet_not_connected), 0);
        }
    }

    /**
     * Returns false and shows the load-required dialog with callback code 6 when no live TV load
     * date is stored, so callers open the section only on true.
     */
    public final boolean fetchTvDataAllowed() {
        if (appSettings.getDate("date_tv").isEmpty()) {
            ActivityTaskHelper.showLoadRequiredDialog(this, new BlackPantherSessionCallback(this,6));
            return false;
        }
        return true;
    }

    /**
     * On TV boxes back uses the default behaviour; on other devices it asks through an exit dialog
     * first.
     */
    @Override
    public final void onBackPressed() {
        if (AppUtils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            ActivityTaskHelper.showExitDialog(this);
        }
    }

    /**
     * Closing the cache is wrapped in a try block so a failure is only printed and super.onDestroy
     * still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Routes the back key through onBackPressed so the TV-box and exit-dialog handling also
     * applies to hardware key events. Other keys and other actions go to the default handler.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyAction = event.getAction();
            if (keyAction == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When the restart flag is set, it is cleared before recreate so the new instance does not
     * recreate again on its own resume.
     */
    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConstants.restartPending)) {
            AppConstants.restartPending = false;
            recreate();
        }
        super.onResume();
    }
}
