/*
 * Runs a landscape home screen with three content sections: live TV, movies and series. Each
 * section's state is a stored date under "date_tv", "date_movies" or "date_series", and an empty
 * date means the section has not been loaded yet. That emptiness decides each section's icon, date
 * text, progress views and shimmer, and whether a tap loads data or opens the section. onCreate
 * binds the views, fills the seasonal icon and today's date, and routes every button and card to
 * onClick. It then refreshes the three sections, starts a credentials fetch when online, starts
 * progress for sections whose static update flag is set, preloads ads off TV boxes and posts two
 * delayed tasks. onResume reapplies the sections and snowfall, or recreates the activity,
 * according to static flags in AppConstants.
 */
package lantevik.welmetro.activity.ui;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import permission.PermissionCallback;
import permission.PermissionManager;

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

import androidx.annotation.NonNull;
import androidx.nemosofts.view.ShimmerEffects;

import com.google.android.gms.internal.ads.vc;
import com.google.android.material.datepicker.f_2;
import com.jetradarmobile.snowfall.SnowfallView;

import app.service.AdsInitializer;
import app.service.AppPreferences;

import app.ui.callbacks.ChristmasLoadCallback;
import app.ui.callbacks.DateLongClickListener2;
import app.ui.callbacks.DateProgressUpdater;
import app.ui.callbacks.DelayedActivityTask;
import app.ui.callbacks.SizeCountTask;
import app.ui.callbacks.UserSessionCallback;

import java.text.DateFormat;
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

import adcallbacks.AdLoadListener;
import adcallbacks.NonPersonalizedAdLoadListener;

import builder.AdRequestBuilder;


import cache.ContentCache;

import lantevik.welmetro.storage.AdLoader;

import helpers.ActivityTaskHelper;

import app.message.MessageHelper;

import snow.Snowflake;

import dialog.Progress;

import http.RequestParams;

/**
 * The activity is its own View.OnClickListener, so a single onClick serves every registered view
 * and tells them apart by view id.
 */
public class ChristmasUIActivity extends LicenseActivity implements View.OnClickListener{

    /**
     * Closed in onDestroy; a failure to close is only printed, so destruction still completes.
     */
    public ContentCache helper;
    public ApiRequest apiHelper;
    public AppPreferences preferences;
    public AdLoader adLoader;
    public Progress dataHelper;

    /**
     * Views come in tv, movies and series triples, one per stored date key, and updateSection
     * picks a triple by that key.
     */
    public TextView tvDateText, moviesDateText, seriesDateText;
    public ImageView tvIcon, moviesIcon, seriesIcon;
    public TextView tvTitle, moviesTitle, seriesTitle;

    public ProgressBar tvProgress, moviesProgress, seriesProgress;
    public ShimmerEffects tvShimmer, moviesShimmer, seriesShimmer;

    /**
     * One Handler per section; onCreate posts a DateProgressUpdater with the matching section
     * index 0, 1 or 2 on each one.
     */
    public final Handler tvHandler = new Handler();
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();

    /**
     * Each value is reset to defaultValue and pushed into its ProgressBar just before that
     * section's updater is posted.
     */
    public int tvProgressValue = 0;
    public int moviesProgressValue = 0;
    public int seriesProgressValue = 0;

    /**
     * Supplies the layout resource whose ids the findViewById calls in onCreate and updateSection
     * look up.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_christmas_ui;
    }

    /**
     * Starting progress for every section, so each bar restarts from 0 rather than keeping a value
     * left from an earlier run.
     */
    public static final int defaultValue = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the screen to landscape before the window, status bar and navigation bar are set
        // up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupStatusBar(this);
        AppUtils.setupNavigationBar(this);

        findViewById(R.id.lyt_main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));

        // The helpers must exist before the preference reads further down in onCreate, which they
        // all depend on.
        apiHelper = new ApiRequest(this, 17);
        preferences = new AppPreferences(this);
        helper = new ContentCache(this);
        adLoader = new AdLoader(this, 22);
        dataHelper = new Progress(this);

        tvDateText = findViewById(R.id.tv_date);
        moviesDateText = findViewById(R.id.movies_date);
        seriesDateText = findViewById(R.id.series_date);

        tvIcon = findViewById(R.id.icon_tv);
        moviesIcon = findViewById(R.id.icon_movies);
        seriesIcon = findViewById(R.id.icon_series);

        tvTitle = findViewById(R.id.tv_title);
        moviesTitle = findViewById(R.id.movies_title);
        seriesTitle = findViewById(R.id.series_title);

        tvShimmer = findViewById(R.id.lyt_tv_shimmer);
        moviesShimmer = findViewById(R.id.lyt_movies_shimmer);
        seriesShimmer = findViewById(R.id.lyt_series_shimmer);

        tvProgress = findViewById(R.id.tv_progressBar);
        moviesProgress = findViewById(R.id.movies_progressBar);
        seriesProgress = findViewById(R.id.series_progressBar);

        ImageView ivSeasonIcon = findViewById(R.id.iv_season_icon);
        // The seasonal icon is chosen only when a network is available, checking snow, then heart,
        // then Christmas, and the first match wins. Online with no season matching leaves the
        // layout's own image; offline always shows the default icon.
        if(AppUtils.isNetworkAvailable(this)){
            if(AppUtils.isSnowSeason(this)){
                ivSeasonIcon.setImageResource(R.drawable.ic_season_snow);
            } else if(AppUtils.isHeartSeason(this)){
                ivSeasonIcon.setImageResource(R.drawable.ic_season_heart);
            }else if(AppUtils.isChristmasSeason(this)){
                ivSeasonIcon.setImageResource(R.drawable.ic_season_christmas);
            }
        } else {
            ivSeasonIcon.setImageResource(R.drawable.ic_season_default);
        }

        try {
            // The pattern gives an abbreviated weekday, the day without a leading zero, a short
            // month name and a four-digit year, in the default locale. Any exception is only
            // printed, leaving the layout's text in place.
            final DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy");
            ((TextView)findViewById(R.id.tv_time)).setText(df.format(Calendar.getInstance().getTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every menu button, section card and section data row shares this activity as its click
        // listener.
        findViewById(R.id.main_menu_notification).setOnClickListener(this);
        findViewById(R.id.menu_btn_lotto).setOnClickListener(this);
        findViewById(R.id.menu_btn_radio).setOnClickListener(this);
        findViewById(R.id.menu_btn_downloads).setOnClickListener(this);
        findViewById(R.id.menu_btn_switch_profile).setOnClickListener(this);
        findViewById(R.id.menu_btn_manual_update).setOnClickListener(this);
        findViewById(R.id.menu_btn_settings).setOnClickListener(this);
        findViewById(R.id.card_tv_live).setOnClickListener(this);
        findViewById(R.id.card_tv_movies).setOnClickListener(this);
        findViewById(R.id.card_tv_series).setOnClickListener(this);
        findViewById(R.id.menu_btn_category).setOnClickListener(this);
        findViewById(R.id.menu_btn_multi_screen).setOnClickListener(this);
        findViewById(R.id.menu_btn_catch_up).setOnClickListener(this);
        findViewById(R.id.tv_guide).setOnClickListener(this);
        findViewById(R.id.movies_data).setOnClickListener(this);
        findViewById(R.id.series_data).setOnClickListener(this);

        // Downloads is hidden whenever it is disabled, but Radio is hidden only when the
        // preference is exactly FALSE, so a null result keeps Radio visible.
        if (!preferences.isDownloadEnabled()){
            findViewById(R.id.menu_btn_downloads).setVisibility(View.GONE);
        }

        if (Boolean.FALSE.equals(preferences.isRadioEnabled())){
            findViewById(R.id.menu_btn_radio).setVisibility(View.GONE);
        }

        // Long-click indexes map 0 to live TV, 1 to movies and 2 to series, the same order used
        // for the progress updaters.
        findViewById(R.id.card_tv_live).setOnLongClickListener(new DateLongClickListener2(this, 0));
        findViewById(R.id.card_tv_movies).setOnLongClickListener(new DateLongClickListener2(this,1));
        findViewById(R.id.card_tv_series).setOnLongClickListener(new DateLongClickListener2(this,2));

        // With show_progress true, an empty date gives the update icon, no date text, visible
        // progress views and hidden shimmer. A stored date gives the refresh icon, "Last updated"
        // text and hidden progress views.
        updateSection(preferences.getDate("date_tv").isEmpty(), "date_tv", true);
        updateSection(preferences.getDate("date_movies").isEmpty(), "date_movies", true);
        updateSection(preferences.getDate("date_series").isEmpty(), "date_series", true);

        // The fetch runs only when online and sends the stored username and password to the stored
        // server URL. Any exception, including one from building the request, is only printed.
        try {
            if(AppUtils.isNetworkAvailable(this)){
                ChristmasLoadCallback listener = new ChristmasLoadCallback(this, 0);

                String baseUrl = preferences.getServerUrl();
                RequestParams params = apiHelper.buildCredentialsBody(preferences.getUsername(), preferences.getPassword());

                new FetchTask(listener, baseUrl, params).execute();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // When the check on the static TV flag passes, the flag is set to "0" first. Later
        // onCreate calls then skip this block unless something sets the flag again. The TV section
        // shows four progress views here; movies and series show only their icon.
        if(f_2.D(AppConstants.tvUpdateState, String.valueOf(1), true)){
            try {
                AppConstants.tvUpdateState = "0";

                tvProgress.setVisibility(View.VISIBLE);
                tvProgressValue  = defaultValue;
                tvProgress.setProgress(tvProgressValue);
                findViewById(R.id.progress_icon_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.progress_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.progress).setVisibility(View.VISIBLE);
                findViewById(R.id.progress_date_tv).setVisibility(View.VISIBLE);

                // The 10 ms delay lets onCreate finish before the first progress update runs on
                // this section's handler.
                tvHandler.postDelayed(new DateProgressUpdater(this, 0), 10);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(f_2.D(AppConstants.moviesUpdateState, String.valueOf(1), true)){
            try {
                AppConstants.moviesUpdateState = "0";

                moviesProgress.setVisibility(View.VISIBLE);
                moviesProgressValue  = defaultValue;
                moviesProgress.setProgress(moviesProgressValue);
                findViewById(R.id.progress_icon_movies).setVisibility(View.VISIBLE);

                moviesHandler.postDelayed(new DateProgressUpdater(this, 1), 10);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(f_2.D(AppConstants.seriesUpdateState, String.valueOf(1), true)){
            try {
                AppConstants.seriesUpdateState = "0";

                seriesProgress.setVisibility(View.VISIBLE);
                seriesProgressValue  = defaultValue;
                seriesProgress.setProgress(seriesProgressValue);
                findViewById(R.id.progress_icon_series).setVisibility(View.VISIBLE);

                seriesHandler.postDelayed(new DateProgressUpdater(this, 2), 10);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // On a TV box the live TV card takes focus first, so remote navigation starts there.
        if (AppUtils.isTvBox(this)){
            findViewById(R.id.card_tv_live).requestFocus();
        }

        // Preload interstitial ads on non-TV devices
        if (!AppUtils.isTvBox(this)) {
            new AdsInitializer(this);
            AdsInitializer.initialize();
            // One interstitial is preloaded only if at least one of the five placement flags is
            // on. The application context is used, so the load is not tied to this activity.
            if ((AppConstants.showInterstitialOnLive) || (AppConstants.showInterstitialOnMovies) || (AppConstants.showInterstitialOnSeries) || (AppConstants.showInterstitialOnEpisodes) || (AppConstants.showInterstitialOnPlayer)) {
                Context applicationContext = getApplicationContext();
                AdRequestBuilder builder = new AdRequestBuilder(18);
                AdRequest adRequest = new AdRequest(builder);
                vc.a(applicationContext, AppConstants.interstitialAdUnitId, adRequest, new AdLoadListener());
            }
            // A second request carries an extras bundle with "npa" set to "1" and is loaded for
            // the non-personalized ad unit with its own listener.
            if (AppConstants.isNonPersonalizedAds) {
                Context applicationContext = getApplicationContext();
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequestBuilder builder = new AdRequestBuilder(18);
                builder.addExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                adloader.AdLoader.load(applicationContext, AppConstants.nonPersonalizedAdUnitId, adRequest, new NonPersonalizedAdLoadListener());
            }
        }

        // Permission is requested on every onCreate, with false as the first argument and a fresh
        // callback.
        PermissionManager.getInstance().requestPermission(false
                , new PermissionCallback());

        // Two tasks are posted on new main-thread handlers, index 0 after 500 ms and index 1 after
        // 600 ms, so index 0 normally runs first.
        new Handler().postDelayed(new DelayedActivityTask(this, 0), 500);
        new Handler().postDelayed(new DelayedActivityTask(this, 1), 600);
    }

    // Updates icon, last-updated text, progress views and shimmer of one section
    public final void updateSection(Boolean date_empty, String date_type, boolean show_progress) {
        // Boolean.TRUE.equals turns a null argument into "not empty", so null is treated as a
        // section that already has a date.
        boolean isEmpty = Boolean.TRUE.equals(date_empty);
        // The update icon marks a section that still needs loading; the refresh icon marks one
        // that can be reloaded.
        int updateIcon = isEmpty ? R.drawable.ic_update : R.drawable.ic_refresh;
        String sub;
        int progressCount;

        switch(date_type) {
            case "date_tv":
                tvIcon.setImageDrawable(getResources().getDrawable(updateIcon));
                // The date text is empty until a date exists; otherwise it is "Last updated: "
                // followed by AppUtils.formatDate of the stored value.
                sub = isEmpty ? "" : "Last updated: " + AppUtils.formatDate(preferences.getDate("date_tv"));
                tvDateText.setText(sub);
                if (show_progress){
                    // Progress views are touched only when show_progress is true. Then they are
                    // VISIBLE for an empty date and GONE once a date exists.
                    progressCount = isEmpty ? View.VISIBLE : View.GONE;
                    findViewById(R.id.progress_icon_tv).setVisibility(progressCount);
                    findViewById(R.id.progress_tv).setVisibility(progressCount);
                    findViewById(R.id.progress).setVisibility(progressCount);
                    findViewById(R.id.progress_date_tv).setVisibility(progressCount);
                }
                // Shimmer is shown only when the section has a date and the shimmer preference is
                // not exactly FALSE, so a null preference still shows it.
                if (isEmpty || Boolean.FALSE.equals(preferences.isShimmerHome())) {
                    tvShimmer.setVisibility(View.GONE);
                } else {
                    tvShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_movies":
                moviesIcon.setImageDrawable(getResources().getDrawable(updateIcon));
                sub = isEmpty ? "" : "Last updated: " + AppUtils.formatDate(preferences.getDate("date_movies"));
                moviesDateText.setText(sub);
                if (show_progress){
                    progressCount = isEmpty ? View.VISIBLE : View.GONE;
                    findViewById(R.id.progress_icon_movies).setVisibility(progressCount);
                }
                if (isEmpty || Boolean.FALSE.equals(preferences.isShimmerHome())) {
                    moviesShimmer.setVisibility(View.GONE);
                } else {
                    moviesShimmer.setVisibility(View.VISIBLE);
                }
                break;
            case "date_series":
                seriesIcon.setImageDrawable(getResources().getDrawable(updateIcon));
                sub = isEmpty ? "" : "Last updated: " + AppUtils.formatDate(preferences.getDate("date_series"));
                seriesDateText.setText(sub);
                if (show_progress){
                    progressCount = isEmpty ? View.VISIBLE : View.GONE;
                    findViewById(R.id.progress_icon_series).setVisibility(progressCount);
                }
                if (isEmpty || Boolean.FALSE.equals(preferences.isShimmerHome())) {
                    seriesShimmer.setVisibility(View.GONE);
                } else {
                    seriesShimmer.setVisibility(View.VISIBLE);
                }
                break;
            // An unknown key changes no views, yet SizeCountTask below still runs.
            default:
                break;
        }
        // Runs on every call, so onCreate and a settings change in onResume each start three of
        // these tasks, one per section.
        new SizeCountTask(this, 0).execute();
    }

    @Override
    public void onClick(View view) {

        // Only the ids registered in onCreate reach this method; any other id falls through every
        // branch and does nothing.
        int id = view.getId();
        Intent intent;

        // Radio, catch-up, categories and multi-screen all open only after isTvDataReady passes,
        // because they depend on loaded TV data.
        if (id == R.id.menu_btn_radio) {
            if(isTvDataReady()){
                intent = new Intent(this, RadioActivity.class);
                startActivity(intent);
            }
        } else if(id == R.id.tv_guide){
            // The data rows load straight away when the section has no date. Otherwise a reload
            // dialog opens for that key, with callback index 3 for TV, 4 for movies and 5 for
            // series.
            if(preferences.getDate("date_tv").isEmpty()){
                loadTvGuide();
            } else {
                ActivityTaskHelper.showReloadDialog(this, "date_tv", new UserSessionCallback(this, 3));
            }
        } else if(id == R.id.movies_data){
            if(preferences.getDate("date_movies").isEmpty()){
                loadMovies();
            } else {
                ActivityTaskHelper.showReloadDialog(this, "date_movies", new UserSessionCallback(this, 4));
            }
        } else if(id == R.id.series_data){
            if(preferences.getDate("date_series").isEmpty()){
                loadSeries();
            } else {
                ActivityTaskHelper.showReloadDialog(this, "date_series", new UserSessionCallback(this, 5));
            }
        } else if (id == R.id.card_tv_live){
            // A section card opens its list only once that section has a stored date; before that,
            // a tap starts the same load as its data row.
            if (preferences.getDate("date_tv").isEmpty()) {
                loadTvGuide();
            } else {
                intent = new Intent(this, LiveTvActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.card_tv_movies){
            if (preferences.getDate("date_movies").isEmpty()) {
                loadMovies();
            } else {
                intent = new Intent(this, MovieActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.card_tv_series){
            if (preferences.getDate("date_series").isEmpty()) {
                loadSeries();
            } else {
                intent = new Intent(this, SeriesActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.main_menu_notification){
            intent = new Intent(this, NotificationsActivity.class);
            startActivity(intent);
        } else if (id == R.id.menu_btn_downloads){
            intent = new Intent(this, DownloadActivity.class);
            startActivity(intent);
        } else if (id == R.id.menu_btn_lotto){
            intent = new Intent(this, SportActivity.class);
            startActivity(intent);
        } else if (id == R.id.menu_btn_switch_profile){
            intent = new Intent(this, ProfileActivity.class);
            startActivity(intent);
        } else if (id == R.id.menu_btn_settings){
            intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.menu_btn_manual_update){
            // Manual update always asks first, through a dialog that uses callback index 7.
            ActivityTaskHelper.showManualUpdateDialog(this,new UserSessionCallback(this, 7));
        } else if (id == R.id.menu_btn_catch_up){
            if(isTvDataReady()){
                intent = new Intent(this, CatchUpActivity.class);
                startActivity(intent);
            }
        }  else if (id == R.id.menu_btn_category){
            if(isTvDataReady()){
                intent = new Intent(this, CategoriesActivity.class);
                startActivity(intent);
            }
        } else if (id == R.id.menu_btn_multi_screen){
            if(isTvDataReady()){
                intent = new Intent(this, MultipleScreenActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Starts catalog type 0 paired with callback index 3. Offline, it hides the TV progress bar
     * and shows a network-error toast instead.
     */
    public final void loadTvGuide() {
        if(AppUtils.isNetworkAvailable(this)){
            new CatalogLoadTask(this, new ChristmasLoadCallback(this, 3), 0).execute();
        } else {
            tvProgress.setVisibility(View.GONE);
            MessageHelper.showToast(this, getString(R.string.alert_network_error), 0);
        }
    }

    /**
     * Same flow as loadTvGuide, with catalog type 1 paired with callback index 2, and the movies
     * bar hidden when offline.
     */
    public final void loadMovies() {
        if(AppUtils.isNetworkAvailable(this)){
            new CatalogLoadTask(this, new ChristmasLoadCallback(this, 2), 1).execute();
        } else {
            moviesProgress.setVisibility(View.GONE);
            MessageHelper.showToast(this, getString(R.string.alert_network_error), 0);
        }
    }

    /**
     * Same flow again, with catalog type 2 paired with callback index 1, and the series bar hidden
     * when offline.
     */
    public final void loadSeries() {
        if(AppUtils.isNetworkAvailable(this)){
            new CatalogLoadTask(this, new ChristmasLoadCallback(this,1), 2).execute();
        } else {
            seriesProgress.setVisibility(View.GONE);
            MessageHelper.showToast(this, getString(R.string.alert_network_error), 0);
        }
    }

    /**
     * Returns true as soon as a TV date is stored. Otherwise it shows the load-required dialog
     * with callback index 6 and returns false, and callers then open nothing.
     */
    public final boolean isTvDataReady() {
        if(!preferences.getDate("date_tv").isEmpty()) return true;

        ActivityTaskHelper.showLoadRequiredDialog(this, new UserSessionCallback(this, 6));
        return false;
    }

    /**
     * Reads "switch_snow_fall", which defaults to true when unset. It flags each Snowflake the
     * view holds to match that setting, then shows or hides the view the same way. Any exception,
     * for example a missing view, is only printed.
     */
    public final void applySnowfall() {
        try {
            SnowfallView snowfall = findViewById(R.id.snowfall);
            boolean enabled = Boolean.TRUE.equals(((SharedPreferences) preferences.sharedPreferences).getBoolean("switch_snow_fall", true));
            if (enabled) {
                if (snowfall.N != null) {
                    for (Snowflake snowflake : snowfall.N) {
                        snowflake.enabled = true;
                    }
                }
            } else {
                if (snowfall.N != null) {
                    for (Snowflake snowflake : snowfall.N) {
                        snowflake.enabled = false;
                    }
                }
            }
            snowfall.setVisibility(Boolean.TRUE.equals(((SharedPreferences) preferences.sharedPreferences)
                    .getBoolean("switch_snow_fall", true)) ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A TV box leaves through the normal back behaviour; every other device gets the exit dialog
     * instead.
     */
    @Override
    public final void onBackPressed() {
        if(AppUtils.isTvBox(this)){
            super.onBackPressed();
        } else {
            ActivityTaskHelper.showExitDialog(this);
        }
    }

    /**
     * The cache is closed before super.onDestroy. Catching the exception guarantees the super call
     * still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            helper.close();
        } catch (Exception e) {
            e.printStackTrace();
        } super.onDestroy();
    }

    /**
     * Only a back key whose event action is ACTION_DOWN is consumed and sent to onBackPressed.
     * Every other key goes to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each static flag is cleared before it is acted on, so one change is applied once. A UI
     * settings change redraws all three sections and the snowfall, and a pending restart recreates
     * the activity.
     */
    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConstants.isUiSettingsChanged)) {
            AppConstants.isUiSettingsChanged = false;
            updateSection(preferences.getDate("date_tv").isEmpty(), "date_tv", true);
            updateSection(preferences.getDate("date_movies").isEmpty(), "date_movies", true);
            updateSection(preferences.getDate("date_series").isEmpty(), "date_series", true);

            applySnowfall();
        }
        if(Boolean.TRUE.equals(AppConstants.restartPending)){
            AppConstants.restartPending = false;
            recreate();
        }
        super.onResume();
    }

}
