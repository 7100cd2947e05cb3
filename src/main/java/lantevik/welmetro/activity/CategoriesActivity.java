/*
 * Shows categories in a two-column grid; the data comes from an ActivityAsyncTask started at the
 * end of onCreate. ApiRequest is built with a CategoriesEpgClickHandler for this screen. setEmpty
 * switches between the grid and an empty-state view, depending on whether categoryList has any
 * items. On destroy, a progress dialog that is still showing is cancelled.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.TextFilterWatcher;

import lantevik.welmetro.R;

import app.service.AppPreferences;

import app.adapter.CategoryAdapter;
import app.model.CategoryItem;

import app.callbacks.CategoriesEpgClickHandler;
import app.callbacks.ActivityAsyncTask;

import lantevik.welmetro.storage.AdLoader;

import utils.AppUtils;

import dialog.Progress;

import java.util.ArrayList;

public class CategoriesActivity extends LicenseActivity {

    public ApiRequest apiRequest;
    public CategoryAdapter categoriesAdapter;
    public AppPreferences spHelper;
    public AdLoader jsHelper;
    public ArrayList<CategoryItem> categoryList;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public Progress progress;
    /**
     * Final and built when the activity is constructed, so it exists before onCreate runs.
     */
    public final TextFilterWatcher filterWatcher = new TextFilterWatcher(this, 0);

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.initFullScreen(this);
        AppUtils.initWindow(this);
        AppUtils.initSystemUi(this);
        findViewById(R.id.ll_main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.iv_home).setOnClickListener(new ClickHandler(this, 11));
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.iv_home).setVisibility(View.GONE);
        }
        progress = new Progress(this);
        jsHelper = new AdLoader(this, 22);
        spHelper = new AppPreferences(this);
        apiRequest = new ApiRequest(this, new CategoriesEpgClickHandler(this), 17, false);
        categoryList = new ArrayList<>();
        emptyContainer = findViewById(R.id.iv_empty);
        recyclerView = findViewById(R.id.rv_other);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanCount(2);
        recyclerView.setLayoutManager(layoutManager);
        com.google.android.material.datepicker.f_2.z(recyclerView);
        // A fixed size tells RecyclerView that changes to its items do not change its own size,
        // which saves layout passes.
        recyclerView.setHasFixedSize(true);

        // Started last, once the list, the views and every helper above exist.
        new ActivityAsyncTask(this, 1).execute();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_categories;
    }

    /**
     * With items, the grid is shown and on a TV box takes focus; with none, the grid is hidden and
     * a row_empty view is shown in emptyContainer.
     */
    public final void setEmpty() {
        if (!categoryList.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            if (AppUtils.isTvBox(this)) {
                recyclerView.requestFocus();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old children are removed first, so two calls with an empty list still show one empty
            // view, not two.
            emptyContainer.removeAllViews();
            View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.row_empty, null);
            // The bottom section of the empty row is hidden on this screen.
            view.findViewById(R.id.cl_bottom).setVisibility(View.GONE);
            emptyContainer.addView(view);
        }
    }

    @Override
    public final void onDestroy() {
        // The dialog is cancelled only when it is showing, so a visible dialog does not outlive
        // the activity.
        if (progress != null && progress.isShowing()) {
            progress.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
