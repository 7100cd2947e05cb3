/*
 * Shows playlist content in a landscape grid next to a category list, keyed by category name
 * rather than id. onCreate wires the lists, the back and search buttons and a paging scroll
 * listener, then posts FilterPlaylistRunnable to run after setup. loadFilters starts a
 * FilterPlaylistLoader from mode and categoryId, with FilterCallbacks receiving the result.
 * selectFilter swaps the category, cancels the running loader, clears items and posts
 * FilterPlaylistItemRunnable; an unusable index produces a toast instead. updateEmptyView chooses
 * between the grid and an empty placeholder, and helper objects built with this activity share its
 * public fields.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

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
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import app.callbacks.EndlessScrollListener;
import app.callbacks.FilterCallbacks;
import app.callbacks.FilterPlaylistClickListener;
import app.callbacks.FilterPlaylistItemRunnable;
import app.callbacks.FilterPlaylistRunnable;
import app.callbacks.TextFilterWatcher;

import app.adapter.CategoryAdapter;
import app.adapter.ChoiceAdapter;

import app.media.loader.FilterPlaylistLoader;

import app.model.CategoryItem;

import utils.AppUtils;

import dialog.Progress;

import app.message.MessageHelper;

import java.util.ArrayList;

import lantevik.welmetro.R;

public class FilterPlaylistActivity extends LicenseActivity {

    public Progress progressDialog;
    public ArrayList items;
    public RecyclerView gridView;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public CategoryAdapter filterAdapter;
    public ChoiceAdapter pendingRequest;
    public FilterPlaylistLoader loadTask;
    /**
     * isLoading becomes true in selectFilter before the item runnable is posted.
     */
    public Boolean isLoading = false, isFiltered = false, isChanged = false;
    public RecyclerView categoryRecycler;
    public ArrayList<CategoryItem> filterItems;
    /**
     * selectedPosition starts at the first category and follows each accepted selectFilter call.
     */
    public int mode = 1, selectedPosition = 0;
    /**
     * Starts empty and is replaced by the chosen CategoryItem's name, which loadFilters passes to
     * the loader.
     */
    public String categoryId = "";
    /**
     * Declared as a lower bound but not read by any method in this class.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation 0 locks the activity to landscape.
        setRequestedOrientation(0);

        AppUtils.applyTheme(this);
        AppUtils.applyLanguage(this);
        AppUtils.applyFullScreen(this);

        View mainView = findViewById(R.id.ll_main);
        mainView.setBackgroundResource(AppUtils.getBackgroundRes(this));

        View ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new FilterPlaylistClickListener(this, 0));
        // On tablets the back arrow is hidden; the back key still works via onKeyDown.
        if (AppUtils.isTablet(this)) {
            ivBack.setVisibility(View.GONE);
        }
        progressDialog = new Progress(FilterPlaylistActivity.this);
        items = new ArrayList<>();
        filterItems = new ArrayList<>();

        String typeTitle = getString(R.string.nav_movies);
        TextView tvTitle = findViewById(R.id.tv_type_title);
        tvTitle.setText(typeTitle);

        progressBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.empty_container);
        gridView = findViewById(R.id.filter_view);
        // The initial span of 1 is immediately overridden to a fixed 5 columns, with no tablet
        // variation.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // column count
        gridLayoutManager.setSpanCount(5);
        gridView.setLayoutManager(gridLayoutManager);
        f_2.z(gridView);
        gridView.setHasFixedSize(true);
        // loads further pages while scrolling
        gridView.addOnScrollListener(new EndlessScrollListener(this, gridLayoutManager, 1));

        categoryRecycler = findViewById(R.id.category_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        categoryRecycler.setLayoutManager(linearLayoutManager);
        f_2.z(categoryRecycler);
        categoryRecycler.setHasFixedSize(true);

        View ivSearch = findViewById(R.id.iv_search);
        ivSearch.setOnClickListener(new FilterPlaylistClickListener(this, 1));

        // Posting with zero delay defers the runnable until onCreate has finished, so every view
        // field is already assigned.
        new Handler().postDelayed(new FilterPlaylistRunnable(this, 0), 0);
        findViewById(R.id.ll_error1).setVisibility(View.INVISIBLE);
    }

    /**
     * Field initializer, so the watcher exists before onCreate.
     */
    public final TextFilterWatcher callback = new TextFilterWatcher(this, 2);

    @Override
    public final int getLayoutId() {
        return R.layout.activity_common;
    }

    public final void loadFilters() {
        // Unlike the movie filter, no offset is passed; each call replaces loadTask with a fresh
        // loader.
        loadTask = new FilterPlaylistLoader(this, mode, categoryId, new FilterCallbacks(this, 1));
        loadTask.execute();
    }

    public final void selectFilter(int filterIndex) {
        // The guard requires a non-empty list and an index below its size; for example, with three
        // categories an index of 3 falls to the toast branch.
        if (!filterItems.isEmpty() && filterIndex < filterItems.size()) {
            selectedPosition = filterIndex;
            categoryId = filterItems.get(filterIndex).name;
            filterAdapter.setSelected(filterIndex);

            if (loadTask != null) {
                // Cancelling stops a stale load from filling the list for the newly chosen
                // category.
                loadTask.cancel(true);
            }
            if (!items.isEmpty()) {
                items.clear();
            }
            // The adapter may still be null before the first load; otherwise it must learn that
            // items was cleared.
            if (pendingRequest != null) {
                pendingRequest.notifyDataSetChanged();
            }

            isLoading = true;
            new Handler().postDelayed(new FilterPlaylistItemRunnable(this, filterIndex, 0), 0);
        } else {
            // Tells the user to pick a category when none can be selected.
            MessageHelper.showToast(FilterPlaylistActivity.this, getString(R.string.plz_select_any_category), Toast.LENGTH_SHORT);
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
            // Removing old children prevents placeholders from piling up on repeated calls.
            emptyContainer.removeAllViews();

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // No parent is given, so root layout params are dropped; the InflateParams lint
            // warning is suppressed for that reason.
            View errorView = inflater.inflate(R.layout.lay_empty_error, null);
            errorView.findViewById(R.id.tv_empty_error).setVisibility(View.GONE);
            emptyContainer.addView(errorView);
        }
    }

    @Override
    public final void onDestroy() {
        // Closes a visible progress dialog so the window is not left attached after destruction.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are handled here; back finishes the screen, home goes to
        // AppUtils.goHome, and anything else falls to the superclass.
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
