/*
 * Builds the landscape settings menu. onCreate applies the theme, language and full-screen mode,
 * then measures the internal and external cache directories into a size label. It then fills a
 * four-column grid with SettingItem entries from buildItems and gives them to a SettingAdapter
 * whose clicks go to an ActionHandler. The cache label must be computed before buildItems, because
 * the clear-cache entry copies cacheSizeText. onResume recreates the screen once whenever
 * AppConstants.needRestart is set, and onDestroy dismisses the progress dialog and closes the
 * ContentCache loader.
 */
package lantevik.welmetro.activity.setting;

import clicks.ClickHandler;

import app.licensing.LicenseActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.service.AppPreferences;

import app.listeners.ActionHandler;

import app.adapter.SettingAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import app.model.SettingItem;

import cache.ContentCache;

import dialog.Progress;

import utils.AppUtils;

import config.AppConstants;

import lantevik.welmetro.R;

public class SettingActivity extends LicenseActivity {

    /**
     * Holds the boxed result of AppUtils.isTvBox; checks use Boolean.TRUE.equals, so only a true
     * value counts as TV mode.
     */
    public Boolean tvMode;
    public RecyclerView recyclerView;
    public SettingAdapter adapter;
    public ArrayList<SettingItem> items;
    /**
     * Holds the formatted total of both cache directories and becomes the subtitle of the
     * clear-cache entry; it is "0 MB" if measuring throws.
     */
    public String cacheSizeText;
    public AppPreferences preferences;
    public Progress dialog;
    public ContentCache loader;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyTheme(this);
        AppUtils.applyLanguage(this);
        AppUtils.applyFullScreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        tvMode = AppUtils.isTvBox(this);

        findViewById(R.id.ib_back).setOnClickListener(new ClickHandler(this, 25));
        // On a TV box the on-screen back button is removed, and the remote's back key is handled
        // by onKeyDown instead.
        if(Boolean.TRUE.equals(tvMode)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        preferences = new AppPreferences(this);
        dialog = new Progress(this);
        loader = new ContentCache(this);

        items = new ArrayList<>();

        // getExternalCacheDir can return null when external storage is unavailable;
        // getDirectorySize then catches the resulting exception and that directory adds 0.
        try {
            long cacheSize = getDirectorySize(getCacheDir());
            long externalCacheSize = getDirectorySize(getExternalCacheDir());
            cacheSizeText = AppUtils.formatSize(cacheSize + externalCacheSize);
        } catch (Exception e) {
            cacheSizeText = "0 MB";
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.rv_cate);
        recyclerView.setHasFixedSize(true);
        // The span count of 4 is given to the constructor and again to setSpanCount, and either
        // one alone gives four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanCount(4);
        recyclerView.setLayoutManager(layoutManager);

        // items must be filled before the adapter is built with it.
        buildItems();
        adapter = new SettingAdapter(this, items, new ActionHandler(this, 2));
        recyclerView.setAdapter(adapter);

        if (Boolean.TRUE.equals(tvMode)) {
            recyclerView.requestFocus();
        }
    }

    /**
     * Rebuilds the menu list and clears it first, so repeated calls never duplicate entries. The
     * full list has 15 entries. A "playlist" login drops format, automation and profile, and a TV
     * box drops the app-name notification entry. Example: a playlist login on a TV box yields 15 −
     * 3 − 1 = 11 entries.
     */
    public final void buildItems() {
        if(!items.isEmpty()) {
            items.clear();
        }
        items.add(new SettingItem(getResources().getString(R.string.setting_general), R.drawable.ic_setting_general, ""));
        items.add(new SettingItem(getResources().getString(R.string.setting_ui), R.drawable.ic_setting_ui, ""));
        if(!preferences.getLoginType().equals("playlist")) {
            items.add(new SettingItem(getResources().getString(R.string.setting_format), R.drawable.ic_setting_format, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.setting_multi_screen), R.drawable.ic_setting_multi_screen, ""));
        if(!preferences.getLoginType().equals("playlist")) {
            items.add(new SettingItem(getResources().getString(R.string.setting_automation), R.drawable.ic_setting_automation, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.setting_time_format), R.drawable.ic_setting_time_format, ""));
        items.add(new SettingItem(getResources().getString(R.string.setting_tv), R.drawable.ic_setting_wifi, ""));
        if(!AppUtils.isTvBox(this)) {
            items.add(new SettingItem(getResources().getString(R.string.setting_app_name), R.drawable.ic_setting_app_notification, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.setting_notification), R.drawable.ic_setting_notification, ""));
        // Only the clear-cache entry gets a non-empty third argument, the cache size measured in
        // onCreate.
        items.add(new SettingItem(getResources().getString(R.string.setting_clear_cache), R.drawable.ic_setting_clear_cache, cacheSizeText));
        items.add(new SettingItem(getResources().getString(R.string.setting_adult_pin), R.drawable.ic_setting_adult_pin, ""));
        if (!preferences.getLoginType().equals("playlist")) {
            items.add(new SettingItem(getResources().getString(R.string.setting_profile), R.drawable.ic_setting_profile, ""));
        }
        items.add(new SettingItem(getResources().getString(R.string.setting_network_speed), R.drawable.ic_setting_speed, ""));
        items.add(new SettingItem(getResources().getString(R.string.setting_mozilla), R.drawable.ic_setting_licences, ""));
        items.add(new SettingItem(getResources().getString(R.string.setting_about_us), R.drawable.ic_setting_about, ""));
    }

    /**
     * A still-visible progress dialog is cancelled before the window goes away. A failure while
     * closing the cache is only logged, so super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        try {
            loader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    // Recursively sums the sizes of all files below the given directory
    public static long getDirectorySize(File directory) {
        // A null directory, or one whose listFiles returns null, makes requireNonNull throw before
        // the loop, so it counts as 0. Other exceptions return whatever was summed so far.
        // Example: files of 100 and 50 bytes plus a subfolder holding 30 bytes give 180.
        long size = 0;
        try {
            for (File file : Objects.requireNonNull(directory.listFiles())) {
                if (file != null && file.isDirectory()) {
                    size += getDirectorySize(file);
                } else if (file != null && file.isFile()) {
                    size += file.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


    /**
     * Handles only ACTION_DOWN. Back closes the screen and home opens the app menu, and both are
     * consumed; every other key goes to the default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The needRestart flag is cleared and restartPending is set before recreate(). As a result
     * onCreate reapplies theme and language once, not on every resume.
     */
    @Override
    public final void onResume() {
        if (Boolean.TRUE.equals(AppConstants.needRestart)) {
            AppConstants.needRestart = false;
            AppConstants.restartPending = true;
            recreate();
        }
        super.onResume();
    }
}
