/*
 * Browses live TV as a category list beside a paged grid. streams holds the categories, and
 * loadedItems holds the items shown in the grid. onCreate builds the views, an ApiRequest and an
 * endless-scroll grid, then posts LiveTvDelayedTask mode 1 to start the first load. selectItem
 * switches category: it records the position and name, cancels the running StreamLoadTask, clears
 * loadedItems and posts a new load. loadStreams starts that task with the current pageNumber and
 * categoryId. The callbacks and listeners created here share these public fields with the
 * activity.
 */
package lantevik.welmetro.activity;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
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

import events.ActivityClickListener;
import events.LiveTvSelectCallback;
import events.LiveTvDelayedTask;
import app.callbacks.PlaylistLiveTvCallback;
import app.callbacks.TextFilterWatcher;
import app.callbacks.EndlessScrollListener;

import app.service.AppPreferences;
import app.dialog.PinDialog;

import app.adapter.CategoryAdapter;
import app.adapter.ChoiceAdapter;

import java.util.ArrayList;

import lantevik.welmetro.R;

import tasks.StreamLoadTask;

import app.model.CategoryItem;

import utils.AppUtils;

import dialog.Progress;

public class PlaylistLiveTvActivity extends LicenseActivity {

    public static final int landscapeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

    public FrameLayout emptyContainer;
    public Progress loadingDialog;
    public RecyclerView recyclerView, categoryList;
    public CategoryAdapter adapter;

    /**
     * Categories shown in the side list; selectedPosition indexes into it and its name becomes
     * categoryId.
     */
    public ArrayList<CategoryItem> streams;
    /**
     * Items for the current category; selectItem clears it, and updateEmptyState tests it for
     * emptiness.
     */
    public ArrayList loadedItems;

    public ApiRequest itemLoader;
    public Boolean isLoading = false;
    public Boolean isFirstLoad = false;
    public Boolean isRefreshing = false;

    /**
     * Starts at 1 and is read by loadStreams when each page load is created.
     */
    public int pageNumber = 1;
    public ProgressBar progressBar;
    /**
     * Holds the selected category's name, not a separate id; it stays empty until selectItem runs.
     */
    public String categoryId = "";
    public ChoiceAdapter pendingRequest;
    public StreamLoadTask loadTask;
    public int selectedPosition = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_playlist;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(landscapeOrientation);
        AppUtils.applyTheme(this); //Theme
        AppUtils.applyLocale(this); //Language locale
        AppUtils.applyWindowSettings(this);

        findViewById(R.id.main_layout).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new ActivityClickListener(this, 0));

        if (AppUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        ((TextView)findViewById(R.id.tv_toolbar_title)).setText(getString(R.string.live_tv));

        progressBar = findViewById(R.id.progress_playlist);
        emptyContainer = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv_list);
        categoryList = findViewById(R.id.recyclerView_category_playlist);
        loadingDialog = new Progress(this);
        itemLoader = new ApiRequest(this, new LiveTvSelectCallback(this, 1), 17, false);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // The constructor's span of 1 is replaced here: 6 columns on a TV box, 5 on other devices.
        gridLayoutManager.setSpanCount(AppUtils.isTvBox(this) ? 6 : 5);
        recyclerView.setLayoutManager(gridLayoutManager);
        f_2.z(recyclerView);
        recyclerView.setHasFixedSize(true);
        // Scroll listener mode 4, given the same grid layout manager the grid uses.
        recyclerView.addOnScrollListener(new EndlessScrollListener(this, gridLayoutManager, 4));

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(this, 1, false);
        categoryList.setLayoutManager(categoryLayoutManager);
        f_2.z(categoryList);
        categoryList.setHasFixedSize(true);

        findViewById(R.id.layout_prev).setOnClickListener(new ActivityClickListener(this, 1));
        findViewById(R.id.layout_next).setOnClickListener(new ActivityClickListener(this, 2));

        loadedItems = new ArrayList<>();
        streams = new ArrayList<>();

        // A zero-delay post on the main looper runs after onCreate has finished, so the first load
        // starts only once every view and field above is set.
        new Handler().postDelayed(new LiveTvDelayedTask(this, 1), 0);

    }

    /**
     * Reads pageNumber and categoryId when called and keeps the task in loadTask, so selectItem
     * can cancel it later.
     */
    public final void loadStreams() {
        loadTask = new StreamLoadTask(this, pageNumber, categoryId, new PlaylistLiveTvCallback(this, 1));
        loadTask.execute();
    }

    /**
     * selectedPosition must be a valid index into streams. A category whose name AppUtils.isLocked
     * reports as locked opens a PinDialog with callback mode 4; any other category posts
     * LiveTvDelayedTask mode 2.
     */
    public final void openStream() {
        if (!(AppUtils.isLocked(streams.get(selectedPosition).name))) {
            new Handler().postDelayed(new LiveTvDelayedTask(this, 2), 0);
        } else {
            new PinDialog(this, selectedPosition, new LiveTvSelectCallback(this, 4));
        }
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    public final void selectItem(int position) {

        // Positions outside the list, such as -1 or streams.size(), are ignored with no change of
        // state.
        if (position < 0 || position >= streams.size()) return;
        selectedPosition = position;
        categoryId = streams.get(position).name;
        // adapter is used without a null check, so it must be assigned before any selection.
        adapter.setSelected(position);

        // Stops the previous category's load before the new one is posted for this category.
        if (loadTask != null) loadTask.cancel(true);
        // Set before the post, so the flag is already true while the new load waits on the
        // handler.
        isLoading = true;

        if (!loadedItems.isEmpty()) {
            loadedItems.clear();
        }

        // Redraws the grid adapter after the clear; the null check allows selection before that
        // adapter exists.
        if (pendingRequest != null) {
            pendingRequest.notifyDataSetChanged();
        }

        // Post the new load through the handler
        new Handler().postDelayed(new LiveTvDelayedTask(this, 0), 0);
    }

    /**
     * Shows the grid when loadedItems has entries, otherwise a freshly inflated placeholder;
     * clearing the container first keeps repeated calls from stacking placeholders.
     */
    public final void updateEmptyState() {
        if (!loadedItems.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View noDataView = inflater.inflate(R.layout.layout_nodata, null);
            emptyContainer.addView(noDataView);
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels the progress dialog if it is still showing before the activity's window is torn
        // down.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.cancel();
        super.onDestroy();
    }

    /**
     * Only back and home key-down events are consumed; everything else goes to the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        //Handle back and home keys
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    //close activity on back key
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    //go to home on home key
                    AppUtils.goHome(this);
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created when the activity is constructed, with watcher mode 5, and exposed as a public
     * field.
     */
    public final TextFilterWatcher reloadAction = new TextFilterWatcher(this, 5);

}
