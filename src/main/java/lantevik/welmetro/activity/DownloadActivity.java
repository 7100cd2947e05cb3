/*
 * Lists the downloaded movies in a grid. onCreate sets up a landscape screen, the cache, a
 * progress dialog and the grid, then starts ActivityAsyncTask in mode 2 to load them. setEmpty
 * reads downloadList to choose between the grid and the empty view, so it has to run after the
 * list is filled. Back, by key or by the back icon, just finishes the screen.
 */
package lantevik.welmetro.activity;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callbacks.ActivityAsyncTask;
import app.licensing.LicenseActivity;
import app.model.MediaItem2;
import cache.ContentCache;
import dialog.Progress;
import lantevik.welmetro.R;
import utils.AppUtils;

/**
 * The downloaded movies (ActivityAsyncTask mode 2); a tap plays one in PlayerDownloadActivity.
 */
public class DownloadActivity extends LicenseActivity {

    /**
     * Final, so every holder of the reference sees the same list; it can only change in place.
     */
    public final ArrayList<MediaItem2> downloadList = new ArrayList<>();
    public ContentCache contentCache;
    public Progress progressDialog;
    public RecyclerView recyclerView;
    public FrameLayout emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        findViewById(R.id.home_main_view).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        contentCache = new ContentCache(this);
        progressDialog = new Progress(this);
        emptyView = findViewById(R.id.linear_empty);
        recyclerView = findViewById(R.id.grid_all);
        // Six columns on a tablet, four otherwise.
        recyclerView.setLayoutManager(new GridLayoutManager(this, AppUtils.isTablet(this) ? 6 : 4));
        recyclerView.setHasFixedSize(true);

        // Started only after every view and helper field is assigned.
        new ActivityAsyncTask(this, 2).execute();
    }

    public final void setEmpty() {
        if (!downloadList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking several copies of the no-data
            // layout.
            emptyView.removeAllViews();
            emptyView.addView(LayoutInflater.from(this).inflate(R.layout.no_data, emptyView, false));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing when the activity goes away would leak its window, so it is
        // dismissed before the superclass teardown.
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
