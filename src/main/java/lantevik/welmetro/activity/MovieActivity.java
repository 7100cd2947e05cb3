/*
 * Movie screen that shows a grid of titles next to a vertical list of categories. onCreate wires
 * the views, the ApiRequest, the layout managers and the favorite, prev and next handlers, then
 * posts a MovieLoadRunnable to start loading. selectCategory records the chosen position, id and
 * categoryType, then cancels the running MediaListLoader. It also empties movieList and posts a
 * new load. loadMovies builds each MediaListLoader from pageIndex, categoryId and categoryType.
 * The public fields hold that shared state, and the handler, callback and runnable objects are
 * each given this activity.
 */
package lantevik.welmetro.activity;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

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

import app.callbacks.EndlessScrollListener;
import app.callbacks.MovieCallback;
import callbacks.MovieClickHandler;
import callbacks.MovieLoadRunnable;
import callbacks.MovieSelectionCallback;
import app.callbacks.TextFilterWatcher;

import app.service.AppPreferences;
import app.dialog.PinDialog;

import app.adapter.CardListAdapter;
import app.adapter.CategoryAdapter;

import java.util.ArrayList;

import lantevik.welmetro.R;

import app.media.loader.MediaListLoader;

import app.model.CategoryItem;

import utils.AppUtils;

import dialog.Progress;

public class MovieActivity extends LicenseActivity {

    public RecyclerView movieRecycler, categoryList;
    public FrameLayout emptyContainer;
    public ProgressBar loadingBar;
    public Progress loadingDialog;

    /**
     * Despite the name, holds the category rows; selectCategory and loadSelectedItem index into it
     * by position.
     */
    public ArrayList<CategoryItem> movies;
    public CategoryAdapter categoryAdapter;
    public CardListAdapter pendingLoader;

    public int categoryType = 0;
    /**
     * Begins at 1, so loadSelectedItem needs at least two entries in movies before a selection is
     * made.
     */
    public int selectedIndex = 1;

    public Boolean loadRequested = false, isActive = false, isReady = false;

    public int pageIndex = 1;

    /**
     * Raw-typed list of loaded titles; it is cleared on each category change and drives
     * updateEmptyState.
     */
    public ArrayList movieList;
    /**
     * Id handed to MediaListLoader; it remains "0" until selectCategory picks a row.
     */
    public String categoryId = "0";

    public ApiRequest adapter;
    public MediaListLoader movieTask;

    public static final int INITIAL_VALUE = 0;
    public final TextFilterWatcher refreshTask = new TextFilterWatcher(this, 4);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupDisplay(this);
        AppUtils.setupSystemBars(this);

        ((TextView) findViewById(R.id.tv_main_title)).setText(getString(R.string.menu_movie));
        findViewById(R.id.llMain).setBackgroundResource(AppUtils.getBackgroundRes(this));
        // The favorite button gets handler mode 0, and the prev and next buttons below get modes 1
        // and 2.
        findViewById(R.id.iv_main_favorite).setOnClickListener(new MovieClickHandler(this, 0));

        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.iv_main_favorite).setVisibility(View.GONE);
        }

        loadingBar = findViewById(R.id.progress_bar);
        emptyContainer = findViewById(R.id.emptyview);
        movieRecycler = findViewById(R.id.gv_live);
        categoryList = findViewById(R.id.rv_category_live);


        loadingDialog = new Progress(MovieActivity.this);
        adapter = new ApiRequest(this, new MovieSelectionCallback(this, 1), 17, false);
        GridLayoutManager gridManager = new GridLayoutManager(this, 1);
        // Uses 6 columns on a TV box and 5 otherwise, overriding the 1 passed to the constructor.
        int spanCount = AppUtils.isTvBox(this) ? 6 : 5;
        gridManager.setSpanCount(spanCount);
        movieRecycler.setLayoutManager(gridManager);
        f_2.z(movieRecycler);
        movieRecycler.setHasFixedSize(true);
        // EndlessScrollListener observes the grid, receiving this activity and the grid manager.
        movieRecycler.addOnScrollListener(new EndlessScrollListener(this, gridManager, 3));


        // The category column is vertical (orientation 1) and not reversed.
        LinearLayoutManager categoryManager = new LinearLayoutManager(this, 1, false);
        categoryList.setLayoutManager(categoryManager);
        f_2.z(categoryList);
        categoryList.setHasFixedSize(true);


        findViewById(R.id.btn_main_prev).setOnClickListener(new MovieClickHandler(this, 1));
        findViewById(R.id.btn_main_next).setOnClickListener(new MovieClickHandler(this, 2));


        movieList = new ArrayList<>();
        movies = new ArrayList<>();

        // Start a handler to load the data after 0 millisecond
        new Handler().postDelayed(new MovieLoadRunnable(this, 1), 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_main;
    }

    /**
     * Every call creates a new MediaListLoader for the current page, category and type, and keeps
     * it in movieTask so selectCategory can cancel it.
     */
    public void loadMovies() {
        movieTask = new MediaListLoader(
                this,
                pageIndex,
                categoryId,
                categoryType,
                new MovieCallback(this, 1)
        );
        movieTask.execute();
    }

    public void loadSelectedItem() {
        // A locked category name, as reported by AppUtils.isLocked, opens a PinDialog for
        // selectedIndex; an unlocked one posts the load straight away.
        if (AppUtils.isLocked(movies.get(selectedIndex).name)) {
            new PinDialog(this, selectedIndex, new MovieSelectionCallback(this, 4));
        } else {
            // Start a handler to load the category details after a 0ms delay
            new Handler().postDelayed(new MovieLoadRunnable(this, 2), 0);
        }
    }


    public void selectCategory(int index) {
        // Indexes outside the list, for example -1 or movies.size(), return early and change
        // nothing.
        if (index < 0 || index >= movies.size()) return;

        selectedIndex = index;
        categoryId = movies.get(index).id;
        categoryAdapter.setSelected(index);

        // Cancelling the old loader comes before clearing movieList and posting the new load.
        if (movieTask != null) movieTask.cancel(true);
        loadRequested = true;

        if (!movieList.isEmpty()) movieList.clear();
        // The grid adapter is notified only when it already exists.
        if (pendingLoader != null) pendingLoader.notifyDataSetChanged();

        // Ids "01", "02" and "03" give categoryType 1, 2 and 3; every other id, for example "0",
        // gives 0.
        switch (movies.get(index).id) {
            case "01" : categoryType = 1; break;
            case "02" : categoryType = 2; break;
            case "03" : categoryType = 3; break;
            default : categoryType = 0; break;
        }

        // Start a handler to load the category details after a 0ms delay
        new Handler().postDelayed(new MovieLoadRunnable(this, 0), 0);
    }


    /**
     * Shows the grid when movieList has items, otherwise shows a placeholder. removeAllViews runs
     * first, so calling this repeatedly never stacks more than one placeholder.
     */
    public void updateEmptyState() {
        if (!movieList.isEmpty()) {
            movieRecycler.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            movieRecycler.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means the placeholder root's layout parameters are dropped when it is
            // added to emptyContainer.
            View rowView = inflater.inflate(R.layout.layout_empty_watch_list, null);
            emptyContainer.addView(rowView);
        }
    }

    @Override
    public void onDestroy() {
        // A progress dialog still on screen is cancelled before super.onDestroy, so it does not
        // outlive the activity's window.
        if ((loadingDialog != null) && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and HOME calls AppUtils.goToHome; both return true, and any
        // other key falls back to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) { // to home
                AppUtils.goToHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
