/*
 * Runs a landscape screen with a vertical category list beside a multi-column result grid, and
 * reloads the grid when a category is chosen. onCreate sets up both lists and posts a startup
 * task. loadFilters starts a FilterLoader built from the current mode, categoryId and offset, with
 * FilterLoadCallbacks given the result. selectFilter records the choice, cancels any running load,
 * empties items and posts a follow-up runnable. updateEmptyView then shows either the grid or a
 * placeholder, depending on whether items holds anything. State lives in public fields, and
 * several helper objects are built with a reference to this activity.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

import app.helper.FilterSelectRunnable;

import app.task.ActivityRunnable;

import android.annotation.SuppressLint;
import android.content.Context;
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

import app.callbacks.EndlessScrollListener;
import app.callbacks.FilterActionClickListener;
import app.callbacks.FilterLoadCallbacks;
import app.callbacks.TextFilterWatcher;

import app.adapter.CategoryAdapter;
import app.adapter.ChoiceAdapter;

import app.media.loader.FilterLoader;

import app.model.CategoryItem;

import utils.AppUtils;

import dialog.Progress;

import java.util.ArrayList;

import lantevik.welmetro.R;

public class FilterActivity extends LicenseActivity {

    public Progress progressDialog;
    public ArrayList items;
    public RecyclerView gridView;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public CategoryAdapter filterAdapter;
    public ChoiceAdapter pendingRequest;
    public FilterLoader loadTask;
    /**
     * isLoading is set to true by selectFilter just before the follow-up runnable is posted.
     */
    public Boolean isLoading = false, isFiltered = false, isChanged = false;
    public RecyclerView categoryRecycler;
    public ArrayList<CategoryItem> filterItems;
    /**
     * mode is passed to every FilterLoader; selectedPosition tracks the last index accepted by
     * selectFilter.
     */
    public int mode = 1, selectedPosition = 1;
    /**
     * Starts as "0" and is replaced by the id of the chosen CategoryItem, which the next
     * loadFilters call sends to the loader.
     */
    public String categoryId = "0";
    /**
     * Lowest index that selectFilter accepts.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Passed to each FilterLoader as its starting position; nothing in this class changes it.
     */
    public int offset = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so the screen stays in
        // landscape.
        setRequestedOrientation(0);

        AppUtils.applyTheme(this);
        AppUtils.applyLanguage(this);
        AppUtils.applyFullScreen(this);

        View mainView = findViewById(R.id.ll_main);
        mainView.setBackgroundResource(AppUtils.getBackgroundRes(this));

        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new FilterActionClickListener(this, 0));
        // Tablets lose the on-screen back arrow, but the hardware back key still closes the screen
        // through onKeyDown.
        if (AppUtils.isTablet(this)) {
            ivBack.setVisibility(View.GONE);
        }
        progressDialog = new Progress(FilterActivity.this);
        items = new ArrayList<>();
        filterItems = new ArrayList<>();

        String typeTitle = getString(R.string.nav_movies);
        TextView tvTitle = findViewById(R.id.tv_type_title);
        tvTitle.setText(typeTitle);

        progressBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.empty_container);
        gridView = findViewById(R.id.filter_view);
        // The span of 1 given here is replaced at once, giving 6 columns on tablets and 5
        // otherwise.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // column count
        gridLayoutManager.setSpanCount(AppUtils.isTablet(this) ? 6 : 5);
        gridView.setLayoutManager(gridLayoutManager);
        f_2.z(gridView);
        gridView.setHasFixedSize(true);
        // loads further pages while scrolling
        gridView.addOnScrollListener(new EndlessScrollListener(this, gridLayoutManager, 0));

        categoryRecycler = findViewById(R.id.category_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        categoryRecycler.setLayoutManager(linearLayoutManager);
        f_2.z(categoryRecycler);
        categoryRecycler.setHasFixedSize(true);

        View ivSearch = findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(new FilterActionClickListener(this, 1));

        // A plain Handler posts to this thread's queue, so even with zero delay the task runs only
        // after onCreate returns and every view field above is set.
        new Handler().postDelayed(new ActivityRunnable(this, 28), 0);
        findViewById(R.id.ll_error1).setVisibility(View.INVISIBLE);
    }

    /**
     * Built as a field initializer, so it exists before onCreate runs.
     */
    public final TextFilterWatcher callback = new TextFilterWatcher(this, 1);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_common;
    }

    /**
     * Each call replaces loadTask, and selectFilter relies on that reference to cancel the load
     * still running.
     */
    public final void loadFilters() {
        loadTask = new FilterLoader(this, mode, categoryId, offset, new FilterLoadCallbacks(this, 1));
        loadTask.execute();
    }

    public final void selectFilter(int filterIndex) {
        // Out-of-range indices are ignored silently; for example, with four categories an index of
        // 4 or -1 changes nothing.
        if (filterIndex >= DEFAULT_INDEX && filterIndex < filterItems.size()) {
            selectedPosition = filterIndex;
            categoryId = filterItems.get(filterIndex).id;
            filterAdapter.setSelected(filterIndex);

            if (loadTask != null) {
                // Stops the previous load so its results are not mixed into the list for the newly
                // chosen category.
                loadTask.cancel(true);
            }
            if (!items.isEmpty()) {
                items.clear();
            }
            // The grid adapter may not exist yet; when it does, notifying it keeps it in step with
            // the emptied list.
            if (pendingRequest != null) {
                pendingRequest.notifyDataSetChanged();
            }

            isLoading = true;
            new Handler().postDelayed(new FilterSelectRunnable(filterIndex, 2, this), 0);
        }
    }

    @SuppressLint("InflateParams")
    public final void updateEmptyView() {
        if (!items.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Clearing first stops repeated calls from stacking several placeholder views.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the layout params of its root are ignored; the
            // InflateParams lint warning is suppressed for this reason.
            View errorView = inflater.inflate(R.layout.lay_empty_error, null);
            // Hides the message text inside the placeholder, leaving only the rest of the empty
            // layout visible.
            errorView.findViewById(R.id.tv_empty_error).setVisibility(View.GONE);
            emptyContainer.addView(errorView);
        }
    }

    @Override
    public final void onDestroy() {
        // Dismisses a dialog that is still visible before the window goes away.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here; other actions, and keys other than back and home,
        // go to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if(keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
