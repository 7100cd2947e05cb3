/*
 * Builds the start menu as a two-column grid of entries. Five optional entries each depend on a
 * preference flag that defaults to true, so an entry shows unless its flag is stored as false. The
 * saved-users and downloads entries are always added after those. The download-settings entry is
 * added last, and only off TV when its flag allows it. The same list instance goes to both the
 * adapter and its ListCallback. Back handling depends on whether the device is a TV box.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.licensing.LicenseActivity;

import bridge.ListCallback;

import recycler.ItemAnimatorImpl;

import helpers.ActivityTaskHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.SimpleListAdapter;

import models.SelectItem;

import lantevik.welmetro.R;

import app.shared.ActivityInitializer;

import utils.AppUtils;

/**
 * Start screen listing the setup options that preferences enable, plus saved-users and downloads entries
 * that are always shown.
 */
public class SelectPlayerActivity extends LicenseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupScreen(this);
        AppUtils.setupLayout(this);

        // Read once and reused for both the download-settings check and the focus request below.
        boolean isTv = AppUtils.isTvBox(this);

        View root = findViewById(R.id.home_main_view);
        root.setBackgroundResource(AppUtils.getBackgroundRes(this));

        new ActivityInitializer(this);
        // Every flag read below uses true as its default, so a key that was never written still
        // shows its entry.
        SharedPreferences sharedPref = getSharedPreferences("welmetro_sph", Context.MODE_PRIVATE);
        sharedPref.edit();

        RecyclerView menuGrid = findViewById(R.id.menu_grid);
        // Two columns. For example, eight entries fill four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanCount(2);
        menuGrid.setLayoutManager(gridLayoutManager);
        menuGrid.setItemAnimator(new ItemAnimatorImpl());
        // Adding or removing entries does not change the grid's own size.
        menuGrid.setHasFixedSize(true);

        // Insertion order below is display order, so the optional entries always come before the
        // fixed ones.
        ArrayList<SelectItem> menuItems = new ArrayList<>();

        if (sharedPref.getBoolean("select_xui", true)) {
            menuItems.add(new SelectItem(getString(R.string.xui_one), R.drawable.baseline_playlist_play_24, false));
        }
        if (sharedPref.getBoolean("select_stream", true)) {
            menuItems.add(new SelectItem(getString(R.string.stream_details), R.drawable.baseline_library_books_24, false));
        }
        if (sharedPref.getBoolean("select_playlist", true)) {
            menuItems.add(new SelectItem(getString(R.string.custom_playlist), R.drawable.baseline_link_24, false));
        }
        if (sharedPref.getBoolean("select_device_id", true)) {
            menuItems.add(new SelectItem(getString(R.string.device_id), R.drawable.baseline_qr_code_24, false));
        }
        if (sharedPref.getBoolean("select_single", true)) {
            menuItems.add(new SelectItem(getString(R.string.create_one), R.drawable.baseline_get_app_24, false));
        }

        menuItems.add(new SelectItem(getString(R.string.login_users), R.drawable.baseline_send_24, true));
        menuItems.add(new SelectItem(getString(R.string.login_downloads), R.drawable.baseline_star_outline_24, true));

        // Local storage settings are not offered on TV devices
        if (sharedPref.getBoolean("is_local_storage", true) && !isTv) {
            menuItems.add(new SelectItem(getString(R.string.download_settings), R.drawable.baseline_cloud_download_24, true));
        }

        // The adapter and the ListCallback share the same menuItems list, so a clicked position
        // refers to the entry the adapter shows at that position.
        menuGrid.setAdapter(new SimpleListAdapter(menuItems, new ListCallback(this, 10, menuItems), 2));

        // On a TV box the grid takes focus so remote-control navigation starts in the menu.
        if (isTv) {
            menuGrid.requestFocus();
        }

        findViewById(R.id.img_back).setOnClickListener(new ClickHandler(this, 17));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_player;
    }

    /**
     * On a TV box this uses the default activity back behavior. On other devices it hands back
     * handling to ActivityTaskHelper.
     */
    @Override
    public final void onBackPressed() {
        if (AppUtils.isTvBox(this)) {
            super.onBackPressed();
        } else {
            ActivityTaskHelper.handleBack(this);
        }
    }

    /**
     * Only ACTION_DOWN events are handled here. Back goes through onBackPressed so the TV/non-TV
     * split applies to both paths, and returning true consumes the key.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
