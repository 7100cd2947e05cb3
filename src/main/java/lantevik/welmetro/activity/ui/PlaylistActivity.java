/*
 * Home screen activity, fixed to landscape, that applies the saved theme, language and screen
 * layout, then fills in background art sized to the device, the current date and the app version,
 * and routes clicks on its header icons and three content cards. Card clicks and a startup step
 * both go through a PlaylistNavigationTask posted on a Handler; the startup one uses index 0 after
 * 600 ms. Shimmer overlays on the cards follow a preference read through the AppPreferences
 * created in onCreate, and onResume checks static flags in AppConstants to refresh them or
 * recreate the screen. Ads load only when the device is not detected as a TV box, while the
 * permission request runs on every create.
 */
package lantevik.welmetro.activity.ui;

import app.licensing.LicenseActivity;

import helpers.ActivityTaskHelper;

import permission.PermissionManager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.nemosofts.view.ShimmerEffects;

import com.google.android.gms.internal.ads.vc;

import app.service.AdsInitializer;
import app.service.AppPreferences;

import app.listeners.ActionHandler;

import app.ui.callbacks.PlaylistNavigationTask;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import adrequest.AdRequest;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.setting.SettingActivity;

import utils.AppUtils;

import permission.PermissionCallback;

import builder.AdRequestBuilder;
import adloader.AdLoader;
import adlisteners.AdLoadListener;
import adlisteners.AdShowListener;

import config.AppConstants;

public class PlaylistActivity extends LicenseActivity implements View.OnClickListener {

    /**
     * Startup index for PlaylistNavigationTask, separate from the 1, 2 and 3 used by the card
     * clicks.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned in onCreate before updateShimmerVisibility first runs; calling that method earlier
     * would dereference null fields.
     */
    public ShimmerEffects shimmerFirst, shimmerSecond, shimmerThird;
    /**
     * Created in onCreate and needed by both the version label and updateShimmerVisibility.
     */
    public AppPreferences userPrefs;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_home;
    }

    @Override
    public void onClick(View v) {
        // Settings starts at once and returns; downloads and notifications only pick an intent and
        // fall through to the shared startActivity at the end; cards and exit return early, and
        // any other id does nothing.
        Intent intent;
        int id = v.getId();
        if (id == R.id.iv_setting) {
            startActivity(new Intent(this, SettingActivity.class));
            return;
        }
        if (id == R.id.iv_downloads) {
            intent = new Intent(this, DownloadActivity.class);
        } else if (id == R.id.iv_notifications) {
            intent = new Intent(this, NotificationsActivity.class);
        } else if (id == R.id.card_live_tv) {
            // A zero delay still defers the navigation task until the current click dispatch has
            // finished on the main looper.
            new Handler().postDelayed(new PlaylistNavigationTask(this, 1), 0);
            return;
        } else if (id == R.id.card_movies_vod) {
            new Handler().postDelayed(new PlaylistNavigationTask(this, 2), 0);
            return;
        } else if (id == R.id.card_series_vod) {
            new Handler().postDelayed(new PlaylistNavigationTask(this, 3), 0);
            return;
        } else if (id == R.id.tv_exit) {
            ActivityTaskHelper.showExitDialog(this, new ActionHandler(this, 6));
            return;
        } else {
            return;
        }
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyTheme(this);
        AppUtils.applyLanguage(this);
        AppUtils.applyScreenLayout(this);

        int bg = AppConstants.backgroundId;
        View bg_frame = findViewById(R.id.bg_frame);
        bg_frame.setBackgroundResource(AppUtils.getBackgroundRes(this));

        userPrefs = new AppPreferences(this);

        ImageView bg_photo_dashboard = findViewById(R.id.bg_photo_dashboard);
        // Tablet sizes are tested largest first; a tablet matching none of the three keeps
        // whatever image the layout already sets.
        if (AppUtils.isTablet(this)) {
            if (AppUtils.isLargeTablet(this)) {
                bg_photo_dashboard.setImageResource(R.drawable.ic_bg_dashboard_large);
            } else if (AppUtils.isMediumTablet(this)) {
                bg_photo_dashboard.setImageResource(R.drawable.ic_bg_dashboard_medium);
            } else if (AppUtils.isSmallTablet(this)) {
                bg_photo_dashboard.setImageResource(R.drawable.ic_bg_dashboard_small);
            }
        } else {
            bg_photo_dashboard.setImageResource(R.drawable.ic_bg_dashboard);
        }

        // Each label sits in its own try block, so a failure while setting the date cannot stop
        // the version label from being filled in.
        try {
            TextView textViewDate = findViewById(R.id.tv_date_time);
            // The pattern gives a short weekday name, an unpadded day of month, a short month name
            // and a four-digit year.
            textViewDate.setText(new SimpleDateFormat("EEE, d MMM yyyy").format(Calendar.getInstance().getTime()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            TextView version = findViewById(R.id.tv_version);
            version.setText(getString(R.string.text_version_code2) + " " + userPrefs.getAppVersion());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        findViewById(R.id.iv_notifications).setOnClickListener(this);
        findViewById(R.id.iv_downloads).setOnClickListener(this);
        findViewById(R.id.tv_exit).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        findViewById(R.id.card_live_tv).setOnClickListener(this);
        findViewById(R.id.card_movies_vod).setOnClickListener(this);
        findViewById(R.id.card_series_vod).setOnClickListener(this);

        // On TV boxes the live TV card takes focus so directional key navigation has a starting
        // point.
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.card_live_tv).requestFocus();
        }

        shimmerFirst = findViewById(R.id.shimmer_live_tv);
        shimmerSecond = findViewById(R.id.shimmer_movies_vod);
        shimmerThird = findViewById(R.id.shimmer_series_vod);
        updateShimmerVisibility();

        if (!AppUtils.isTvBox(this)) {
            new AdsInitializer(this);
            AdsInitializer.initialize();
            // A single primary request serves all five flags, so it is made if any one of them is
            // on.
            if(AppConstants.isPrimaryAdLive || AppConstants.isPrimaryAdMovies || AppConstants.isPrimaryAdSeries || AppConstants.isPrimaryAdPlayer || AppConstants.isPrimaryAdOther){
                AdRequest adRequest = new AdRequest(new AdRequestBuilder(18));
                vc.a(getApplicationContext(), AppConstants.primaryAdUnitId, adRequest, new AdLoadListener());
            }
            if (AppConstants.isSecondaryAdEnabled) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                // The extras are added to the builder before the AdRequest is built from it; the
                // primary request above gets no extras.
                AdRequestBuilder builder = new AdRequestBuilder(18);
                builder.addExtras(extras);
                AdRequest adRequest = new AdRequest(builder);
                AdLoader.load(getApplicationContext(), AppConstants.secondaryAdUnitId, adRequest, new AdShowListener());
            }
        }
        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());
        // Runs 600 ms after setup so the layout and listeners are in place first.
        new Handler().postDelayed(new PlaylistNavigationTask(this, DEFAULT_INDEX), 600);
    }

    public final void updateShimmerVisibility() {
        // Only an explicit false hides the shimmers; true or null leaves them visible.
        int visibility = Boolean.FALSE.equals(userPrefs.isShimmerHome()) ? View.GONE : View.VISIBLE;
        shimmerFirst.setVisibility(visibility);
        shimmerSecond.setVisibility(visibility);
        shimmerThird.setVisibility(visibility);
    }

    @Override
    public final void onBackPressed() {
        // TV boxes get the default back behaviour; other devices defer to the helper.
        if (AppUtils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            ActivityTaskHelper.handleBack(this);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back press through onBackPressed so the TV box check applies;
        // returning true stops further handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onResume() {
        // Each flag is cleared before it is acted on, so a change is handled once; if both are
        // set, recreate rebuilds the screen and onCreate reapplies the shimmer state anyway.
        if (Boolean.TRUE.equals(AppConstants.isUiSettingsChanged)) {
            AppConstants.isUiSettingsChanged = false;
            updateShimmerVisibility();
        }
        if (Boolean.TRUE.equals(AppConstants.restartPending)) {
            AppConstants.restartPending = false;
            recreate();
        }
        super.onResume();
    }
}
