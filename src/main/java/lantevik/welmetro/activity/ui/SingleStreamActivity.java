/*
 * Landscape screen that shows streams in a two-column grid, or an empty-state layout when there
 * are none, under a toolbar with download, notification and home buttons. onCreate builds the
 * views, picks a logo from the login type, preloads ads on devices that are not TV boxes, requests
 * permissions, and then starts an async task and a delayed runnable tied to this activity.
 * setEmpty chooses between the grid and the empty layout by whether streamList has items. The
 * content cache opened in onCreate is closed in onDestroy. A pending-restart flag is checked on
 * every resume.
 */
package lantevik.welmetro.activity.ui;

import app.licensing.LicenseActivity;

import permission.PermissionManager;
import permission.PermissionCallback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.vc;
import com.google.android.material.datepicker.f_2;

import app.callbacks.ActivityAsyncTask;
import app.callbacks.ActivityActionRunnable;

import app.service.AdsInitializer;

import java.util.ArrayList;

import adrequest.AdRequest;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.DownloadActivity;
import lantevik.welmetro.activity.NotificationsActivity;
import lantevik.welmetro.activity.SelectPlayerActivity;

import app.shared.ActivityInitializer;

import cache.ContentCache;

import config.AppConstants;
import utils.AppUtils;
import builder.AdRequestBuilder;
import adlisteners.InterstitialLoadListener;
import adlisteners.RewardLoadListener;
import adloader.AdLoader;
import helpers.ActivityTaskHelper;

public class SingleStreamActivity extends LicenseActivity implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Created in onCreate and closed in onDestroy, so it is only usable between those two
     * callbacks.
     */
    public ContentCache contentCache;

    public FrameLayout emptyView;
    public RecyclerView recyclerView;

    /**
     * Starts empty in onCreate; setEmpty reads only whether it has items.
     */
    public ArrayList streamList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tv;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.prepareWindow(this);
        AppUtils.prepareDisplay(this);
        AppUtils.applyTheme(this);

        // The root container's background comes from AppUtils rather than from the layout.
        findViewById(R.id.rlContainer).setBackgroundResource(AppUtils.getBackgroundRes(this));

        contentCache = new ContentCache(this);
        streamList = new ArrayList<>();

        emptyView = findViewById(R.id.empty_layout);

        recyclerView = findViewById(R.id.rv);
        // The span count of two is passed here and set again on the next line, so the grid has two
        // columns either way.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        f_2.z(recyclerView);
        // The grid's size does not depend on adapter content changes, so RecyclerView can skip
        // re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);

        new ActivityAsyncTask(this, 9).execute();

        findViewById(R.id.ll_download).setOnClickListener(this);
        findViewById(R.id.ll_notification).setOnClickListener(this);
        findViewById(R.id.ll_home).setOnClickListener(this);

        ImageView imgLogo = findViewById(R.id.img_logo);
        // A server login checks profile, then twin, then default; if none of them matches, the
        // logo from the layout stays as it is.
        if (AppUtils.isServerLogin(this)){
            if (AppUtils.isProfileLogin(this)){
                imgLogo.setImageResource(R.drawable.ic_logo_profile);
            } else if (AppUtils.isTwinLogin(this)){
                imgLogo.setImageResource(R.drawable.ic_logo_twin);
            } else if (AppUtils.isDefaultLogin(this)){
                imgLogo.setImageResource(R.drawable.ic_logo_default);
            }
        } else {
            imgLogo.setImageResource(R.drawable.ic_logo_m3u);
        }

        // TV boxes skip ad setup entirely, so neither interstitial nor reward ads are requested
        // there.
        if (!AppUtils.isTvBox(this)) {
            new AdsInitializer(this);
            AdsInitializer.initialize();
            // A single interstitial is preloaded if any one of the five placement flags is on, and
            // every placement uses the same ad id.
            if (AppConstants.isInterstitialAdLive || AppConstants.isInterstitialAdMovie
                    || AppConstants.isInterstitialAdSeries || AppConstants.isInterstitialAdEpisode
                    || AppConstants.isInterstitialAdPlayer) {
                Context applicationContext = getApplicationContext();
                AdRequestBuilder requestBuilder = new AdRequestBuilder(18);
                AdRequest adRequest = new AdRequest(requestBuilder);
                vc.a(applicationContext, AppConstants.interstitialAdId, adRequest, new InterstitialLoadListener());
            }
            if (AppConstants.isRewardAd) {
                Context applicationContext = getApplicationContext();
                // Request non-personalized ads
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequestBuilder requestBuilder = new AdRequestBuilder(18);
                requestBuilder.addExtras(extras);
                AdRequest adRequest = new AdRequest(requestBuilder);
                AdLoader.load(applicationContext, AppConstants.rewardAdId, adRequest, new RewardLoadListener());
            }
        }

        PermissionManager.getInstance().requestPermission(false, new PermissionCallback());

        // Runs 600 ms later on a Handler created on this thread.
        new Handler().postDelayed(new ActivityActionRunnable(this, 28), 600);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_home) {
            new ActivityInitializer(SingleStreamActivity.this);

            // Clear the stored login type before returning to player selection
            SharedPreferences.Editor editor_single_user = getSharedPreferences("welmetro_sph", MODE_PRIVATE).edit();
            // The value is written to the "welmetro_sph" preferences, and apply saves it in the
            // background.
            editor_single_user.putString("login_type", "none");
            editor_single_user.apply();

            Intent intent_home = new Intent(SingleStreamActivity.this, SelectPlayerActivity.class);
            // If SelectPlayerActivity is already in the back stack, the activities above it are
            // cleared, and finish removes this screen as well.
            intent_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent_home.putExtra("from","");
            startActivity(intent_home);
            finish();
        } else if (id == R.id.ll_notification) {
            startActivity(new Intent(SingleStreamActivity.this, NotificationsActivity.class));
        } else if (id == R.id.ll_download) {
            startActivity(new Intent(SingleStreamActivity.this, DownloadActivity.class));
        }
    }

    public final void setEmpty() {
        // Any item at all shows the grid and hides the empty view.
        if (!streamList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            if (AppUtils.isTvBox(this)) {
                // On a TV box, focus moves to the home button so a remote can still navigate when
                // the grid is hidden.
                findViewById(R.id.ll_home).requestFocus();
            }
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking several empty layouts.
            emptyView.removeAllViews();
            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the layout params of the inflated root are not applied.
            final View layout = inflater.inflate(R.layout.item_empty_n,null);
            // Hides the empty_data view inside the empty layout, leaving its other views visible.
            layout.findViewById(R.id.empty_data).setVisibility(View.GONE);
            emptyView.addView(layout);
        }
    }

    @Override
    public void onBackPressed() {
        // Only TV boxes use the default back behaviour; other devices hand back handling to
        // ActivityTaskHelper.
        if (AppUtils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            ActivityTaskHelper.handleBack(this);
        }
    }

    @Override
    public void onDestroy() {
        // Close errors are only logged, so super.onDestroy still runs.
        try {
            contentCache.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent through onBackPressed, so key and system back
        // follow the same TV/non-TV rule.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode ,event);
    }

    @Override
    public void onResume() {
        // The flag is cleared before recreate so the new instance does not restart again on its
        // own resume; Boolean.TRUE.equals also treats a null value as false.
        if (Boolean.TRUE.equals(AppConstants.restartPending)){
            AppConstants.restartPending = false;
            recreate();
        }
        super.onResume();
    }
}
