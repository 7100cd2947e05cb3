/*
 * Search screen whose "page" intent extra decides which search task runs and which callback
 * variant gets the results. onCreate binds the views into fields that performSearch and
 * setLoadingState use later, so it must run before either of them. performSearch reads the query
 * text each time it is called. setLoadingState switches the screen between the results grid and a
 * container holding a placeholder row.
 */
package lantevik.welmetro.activity;

import app.licensing.LicenseActivity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.f_2;

import app.callbacks.SearchClickListener;
import app.callbacks.SearchResultsCallback;
import app.callbacks.ImeActionHandler;

import app.media.loader.ContentSearchTask;
import app.media.loader.SeriesSearchTask;

import lantevik.welmetro.R;

import utils.AppUtils;

public class SearchActivity extends LicenseActivity {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Taken from the "page" extra. It must be set before performSearch runs, because a switch on a
     * null String throws NullPointerException.
     */
    public String pageType;
    public ProgressBar progressBar;
    public EditText searchInput;
    public FrameLayout resultContainer;
    public RecyclerView resultsList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.configureWindow(this);
        AppUtils.configureLayout(this);
        AppUtils.setupDisplay(this);

        findViewById(R.id.main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new SearchClickListener(this, 0));
        if (AppUtils.isTvBox(this)) { // Check Device is Mobile or Tv
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        pageType = getIntent().getStringExtra("page");

        progressBar = findViewById(R.id.pb_search);
        resultContainer = findViewById(R.id.search_content_container);

        resultsList = findViewById(R.id.res_search);
        // The span count of 1 given here is replaced straight away, so results are laid out six
        // per row.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setSpanCount(6);
        resultsList.setLayoutManager(manager);
        f_2.z(resultsList);
        // The RecyclerView can skip re-measuring itself when its adapter contents change.
        resultsList.setHasFixedSize(true);

        searchInput = findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener(new ImeActionHandler(this, 7));
        if (AppUtils.isTvBox(this)) { // Check Device is Mobile or Tv
            // On TV devices focus starts in the search box, since the back button is hidden there.
            searchInput.requestFocus();
        }

        findViewById(R.id.iv_search).setOnClickListener(new SearchClickListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    public final void performSearch() {
        // Each case reads the current input text. Playlist variants pass true to ContentSearchTask
        // and the plain variants pass false. Movie searches use the constructor with the extra
        // byte argument and callback variant 1, live searches use variant 2. Series searches go to
        // a separate task with variant 0. Any other page value starts no search.
        switch (pageType) {
            case "Series":
                SeriesSearchTask searchSeries = new SeriesSearchTask(this, searchInput.getText().toString(), new SearchResultsCallback(this, 0));
                searchSeries.execute();
                break;
            case "LivePlaylist":
                ContentSearchTask searchLivePlaylist = new ContentSearchTask(this, true, searchInput.getText().toString(), new SearchResultsCallback(this, 2));
                searchLivePlaylist.execute();
                break;
            case "MoviePlaylist":
                ContentSearchTask searchMoviePlaylist = new ContentSearchTask(this, true, searchInput.getText().toString(), new SearchResultsCallback(this, 1), (byte) 0);
                searchMoviePlaylist.execute();
                break;
            case "Live":
                ContentSearchTask searchLive = new ContentSearchTask(this, false, searchInput.getText().toString(), new SearchResultsCallback(this, 2));
                searchLive.execute();
                break;
            case "Movie":
                ContentSearchTask searchMovie = new ContentSearchTask(this, false, searchInput.getText().toString(), new SearchResultsCallback(this, 1), (byte) 0);
                searchMovie.execute();
                break;
        }
    }

    public final void setLoadingState(Boolean toShow) {
        // Only Boolean.FALSE shows the results list. TRUE or null hide the list and show the
        // container.
        if (Boolean.FALSE.equals(toShow)) {
            resultsList.setVisibility(View.VISIBLE);
            resultContainer.setVisibility(View.GONE);
        } else {
            resultsList.setVisibility(View.GONE);
            resultContainer.setVisibility(View.VISIBLE);
            // Clearing the container first keeps repeated calls from stacking several placeholder
            // rows.
            resultContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so layout attributes on its root element are not
            // applied. Its text view is hidden, so only the rest of that row's layout is shown.
            View view = inflater.inflate(R.layout.no_internet_row,null);
            view.findViewById(R.id.tv_nointernet).setVisibility(View.GONE);
            resultContainer.addView(view);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back goes through onBackPressed rather than finish, so the activity's normal
                // back handling runs.
                onBackPressed();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.goHome(SearchActivity.this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
