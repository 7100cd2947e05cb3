/*
 * Shows a vertical category list beside a grid of series. onCreate finds the views, wires the
 * toolbar, configures both lists, and posts the first SeriesInitRunnable step. Choosing a category
 * updates the shared fields categoryId, categoryType and selectedIndex, cancels any running load,
 * clears seriesList, and posts another step. loadSeries reads those fields when it builds a
 * MediaListLoader. The fields are public because the callback objects created here receive this
 * activity and work on its state.
 */
package lantevik.welmetro.activity;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import app.callbacks.SeriesToolbarClickListener;
import app.callbacks.SeriesActivityCallbacks;
import app.callbacks.SeriesInitRunnable;
import app.callbacks.SeriesLoadListener;
import app.callbacks.TextFilterWatcher;
import app.callbacks.EndlessScrollListener;

import app.service.AppPreferences;
import app.dialog.PinDialog;

import app.adapter.CategoryAdapter;
import app.adapter.CardListAdapter;

import java.util.ArrayList;

import app.media.loader.MediaListLoader;

import dialog.Progress;

import app.model.CategoryItem;
import model.RatedMediaItem;

import lantevik.welmetro.R;

import utils.AppUtils;

public class SeriesActivity extends LicenseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Not set in this class, yet selectCategory calls it without a null check, so it must be
     * assigned before any category is selected.
     */
    public CategoryAdapter categoryAdapter;
    public CardListAdapter seriesLoader;
    /**
     * Holds the running load so selectCategory can cancel it when the category changes.
     */
    public MediaListLoader loadTask;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView seriesGrid;
    public RecyclerView categoryList;
    public Progress dialog;
    public ApiRequest adapterHelper;

    public ArrayList<RatedMediaItem> seriesList;
    public ArrayList<CategoryItem> categories;

    public Boolean isLoading = false;
    public Boolean isFirstLoad = false;
    public Boolean isRefreshing = false;
    /**
     * Starts at 1 and is passed unchanged to each MediaListLoader.
     */
    public int pageNumber = 1;
    public String categoryId = "0";

    /**
     * Starts at 1, not 0. If openSeriesDetails runs before selectCategory, it reads
     * categories.get(1), so the list needs at least two entries at that point.
     */
    public int selectedIndex = 1;
    /**
     * Recomputed from the category id in selectCategory. 0 is the value for ordinary categories.
     */
    public int categoryType = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupScreen(this);
        AppUtils.setupLayout(this);

        // Order matters here. initializeRecyclerViews uses seriesGrid and categoryList, which
        // initializeViews assigns, so swapping the two calls would dereference null fields.
        initializeViews();
        setupClickListeners();
        initializeRecyclerViews();
        setupHandler();
    }

    private void initializeViews() {
        TextView catName = findViewById(R.id.tv_cat_name);
        catName.setText(getString(R.string.tv_series));

        View root = findViewById(R.id.home_main_view);
        root.setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.menu_right).setOnClickListener(new SeriesToolbarClickListener(this, 0));
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.menu_right).setVisibility(View.GONE);
        }

        progressBar = findViewById(R.id.progress_horizontal);
        emptyContainer = findViewById(R.id.linear_empty);
        seriesGrid = findViewById(R.id.grid_all);
        categoryList = findViewById(R.id.grid_cat);

        dialog = new Progress(this);
        adapterHelper = new ApiRequest(this, new SeriesActivityCallbacks(this, 1), 17, false);
    }

    private void initializeRecyclerViews() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // Six columns on a TV box and five otherwise. For example, 30 series fill 5 rows on TV and
        // 6 rows elsewhere.
        int spanCount = AppUtils.isTvBox(this) ? 6 : 5;
        gridLayoutManager.setSpanCount(spanCount);
        seriesGrid.setLayoutManager(gridLayoutManager);
        f_2.z(seriesGrid);
        seriesGrid.setHasFixedSize(true);
        // The scroll listener gets the same layout manager the grid uses, so it observes the
        // grid's actual positions.
        seriesGrid.addOnScrollListener(new EndlessScrollListener(this, gridLayoutManager, 6));

        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, 1, false);
        categoryList.setLayoutManager(categoryLayoutManager);
        f_2.z(categoryList);
        categoryList.setHasFixedSize(true);
    }

    /**
     * Both lists are created before the runnable is posted. The zero delay makes it run after
     * onCreate returns, on the thread that created the Handler.
     */
    private void setupHandler() {
        seriesList = new ArrayList<>();
        categories = new ArrayList<>();

        new Handler().postDelayed(new SeriesInitRunnable(this, 0), DEFAULT_FLAG);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_series;
    }

    private void setupClickListeners() {
        findViewById(R.id.menu_search).setOnClickListener(new SeriesToolbarClickListener(this, 2));
        findViewById(R.id.menu_reload).setOnClickListener(new SeriesToolbarClickListener(this, 1));
    }

    /**
     * Each call creates and starts a new loader from the current pageNumber, categoryId and
     * categoryType. Those fields must be set first; after selecting category "02", for example,
     * the loader gets type 2.
     */
    public final void loadSeries() {
        loadTask = new MediaListLoader(this, pageNumber, categoryId, categoryType, new SeriesLoadListener(this, 1));
        loadTask.execute();
    }

    /**
     * A locked category name routes through PinDialog with the selected index. Otherwise the
     * step-2 runnable is posted directly.
     */
    public final void openSeriesDetails() {
        if (AppUtils.isLocked(categories.get(selectedIndex).name)) {
            new PinDialog(this, selectedIndex, new SeriesActivityCallbacks(this, 4));
        } else {
            new Handler().postDelayed(new SeriesInitRunnable(this, 2), DEFAULT_FLAG);
        }
    }

    /**
     * Out-of-range positions are ignored. With five categories, position 5 or -1 returns without
     * changing any state.
     */
    public final void selectCategory(int position) {
        if (position < 0 || position >= categories.size()) return;

        selectedIndex = position;
        categoryId = categories.get(position).id;

        categoryAdapter.setSelected(position);

        // The previous category's load is cancelled with interruption before state is reset for
        // the new one.
        AsyncTask task = loadTask;
        if (task != null) task.cancel(true);

        isLoading = true;

        if (!seriesList.isEmpty()) {
            seriesList.clear();
        }

        // The adapter is told about the cleared list so stale series are not left on screen.
        if (seriesLoader != null) seriesLoader.notifyDataSetChanged();

        // Special category ids select a dedicated loader type
        switch (categories.get(position).id) {
            // Matching compares the whole string, so "01" gives type 1 while "1" falls through to
            // type 0.
            case "01":
                categoryType = 1;
                break;
            case "02":
                categoryType = 2;
                break;
            case "03":
                categoryType = 3;
                break;
            default:
                categoryType = 0;
        }

        new Handler().postDelayed(new SeriesInitRunnable(this, 1), DEFAULT_FLAG);
    }

    /**
     * Each empty case removes old children before inflating no_data, so repeated calls leave a
     * single no-data view.
     */
    public final void updateEmptyState() {
        if (!seriesList.isEmpty()) {
            seriesGrid.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            seriesGrid.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.no_data, null);
            emptyContainer.addView(emptyView);
        }
    }

    /**
     * Created when the activity object is constructed, before onCreate runs.
     */
    public final TextFilterWatcher refreshCallback = new TextFilterWatcher(this, 7);

    @Override
    public final void onDestroy() {
        // The progress dialog is cancelled if it is still showing as the activity is destroyed.
        Dialog progressDialog = dialog;
        if (null != progressDialog && progressDialog.isShowing()) dialog.cancel();
        super.onDestroy();
    }

    /**
     * Back finishes this screen directly instead of going through onBackPressed.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
