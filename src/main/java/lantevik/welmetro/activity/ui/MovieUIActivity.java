/*
 * Movie-style home screen on HomeSkinActivity: it supplies its layout, preferences, download
 * callbacks, overlay ids, reload and logout listeners, and adds a poster slider. onCreate passes
 * MovieDataCallback mode 3 to setupHome. For each section that startPendingRamp reports, it resets
 * that section's counter and posts a MovieDateProgressTask; then it requests the slider list.
 * Sections are 0 live TV, 1 movies and 2 series, each with its own ProgressBar, Handler and
 * counter. The slider's current index lives in AppConstants.sliderPosition, static state shared
 * with whoever advances it.
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.image.ImageLoader;
import app.licensing.ApiTask;
import app.media2.ApiRequest;
import app.service.AppPreferences;
import app.shared.ConfirmListener;
import app.ui.callbacks.MovieDataCallback;
import app.ui.callbacks.MovieDateProgressTask;
import app.ui.callbacks.MovieLongClickListener;
import app.ui.callbacks.MovieSlideshowTask;
import app.ui.callbacks.MovieUiCallback;
import config.AppConstants;
import dialog.Progress;
import lantevik.welmetro.R;
import utils.AppUtils;

/**
 * Movie home skin: MovieDataCallback downloads each section and drives its ramp; the slider shows
 * the panel's posters (ApiTask type 2) and turns every 20 s (MovieSlideshowTask).
 */
public class MovieUIActivity extends HomeSkinActivity {

    public AppPreferences sharedPref;
    public Progress progressDialog;
    public ProgressBar progressLive, moviesProgressBar, seriesProgressBar;
    /**
     * One Handler per section, so each section's ramp task is posted separately from the others.
     */
    public final Handler handlerLive = new Handler();
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * Each counter is set back to 0 in onCreate just before its section's ramp is posted.
     */
    public int progressLiveCount = 0, moviesProgress = 0, seriesProgress = 0;
    public final Handler sliderHandler = new Handler();
    /**
     * The same Runnable instance is posted and later removed; removeCallbacks matches by
     * reference, so a new instance would leave the pending turn in place.
     */
    public final Runnable sliderRunnable = new MovieSlideshowTask(this, 0);
    // Set while the slider could not be fetched (offline); MovieUIActivityCallback fetches it again.
    public Boolean reloadPending = Boolean.FALSE;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_movie_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new AppPreferences(this);
        progressDialog = new Progress(this);
        progressLive = findViewById(R.id.tv_progressBar);
        moviesProgressBar = findViewById(R.id.movies_progressBar);
        seriesProgressBar = findViewById(R.id.series_progressBar);
        // Mode 3 shows no progress: the account refresh and the slider images.
        setupHome(new MovieDataCallback(this, 3));
        // startPendingRamp is asked once per section with that section's bar; when it returns
        // true, the counter restarts at 0 and the ramp starts 10 ms later.
        if (startPendingRamp(0, progressLive)) {
            progressLiveCount = 0;
            handlerLive.postDelayed(new MovieDateProgressTask(this, 0), 10);
        }
        if (startPendingRamp(1, moviesProgressBar)) {
            moviesProgress = 0;
            moviesHandler.postDelayed(new MovieDateProgressTask(this, 1), 10);
        }
        if (startPendingRamp(2, seriesProgressBar)) {
            seriesProgress = 0;
            seriesHandler.postDelayed(new MovieDateProgressTask(this, 2), 10);
        }
        loadData(this);
    }

    // Asks the panel for the slider posters; ApiTask shows the first and starts the turn.
    public static void loadData(MovieUIActivity activity) {
        if (AppUtils.isNetworkAvailable(activity)) {
            // The body comes from ApiRequest mode 17's buildReportBody, with action get_slider and
            // four empty fields.
            new ApiTask(new MovieDataCallback(activity, 3),
                    new ApiRequest(activity, 17).buildReportBody("get_slider", "", "", "", "")).execute();
        } else {
            activity.reloadPending = Boolean.TRUE;
        }
    }

    public final void showSlider() {
        // Restarts at the first poster, so sliderList must hold at least one item or the get in
        // setSlider throws IndexOutOfBoundsException.
        AppConstants.sliderPosition = 0;
        setSlider();
    }

    // Loads the poster at sliderPosition; the loading view stays until it arrives or fails.
    public final void setSlider() {
        findViewById(R.id.movie_ui_loading).setVisibility(View.VISIBLE);
        // sliderPosition must lie inside sliderList; a new MovieDataCallback mode 3 receives the
        // image result.
        ImageLoader.get().load(AppConstants.sliderList.get(AppConstants.sliderPosition).posterImage)
                .into(findViewById(R.id.iv_slider), new MovieDataCallback(this, 3));
    }

    /**
     * Static and taking the activity, so a callback that holds the activity can reveal the loaded
     * slider image.
     */
    public static void onImageLoaded(MovieUIActivity activity) {
        activity.findViewById(R.id.iv_slider).setVisibility(View.VISIBLE);
    }

    @Override
    public AppPreferences prefs() {
        return sharedPref;
    }

    // Callback modes: 0 live TV, 1 movies, 4 series.
    @Override
    public void load(int section) {
        // Any section other than 0 or 1 falls to series, so both 2 and an out-of-range value such
        // as 7 download series with bar seriesProgressBar.
        switch (section) {
            case 0 -> download(0, new MovieDataCallback(this, 0), progressLive);
            case 1 -> download(1, new MovieDataCallback(this, 1), moviesProgressBar);
            default -> download(2, new MovieDataCallback(this, 4), seriesProgressBar);
        }
    }

    public final void getLiveData() {
        load(0);
    }

    public final void getMovieData() {
        load(1);
    }

    public final void getSeriesData() {
        load(2);
    }

    @Override
    public int[] overlayIds(int section) {
        // Live TV has four overlay views and the other sections one each; the same default rule
        // sends any other number to the series image.
        return switch (section) {
            case 0 -> new int[]{R.id.update_live_1, R.id.update_live_2, R.id.update_live_3, R.id.update_live_4};
            case 1 -> new int[]{R.id.bt_moviesImg};
            default -> new int[]{R.id.bt_seriesImg};
        };
    }

    /**
     * Public entry that hands the date state straight to showState.
     */
    public final void updateDownloadView(boolean dateEmpty, String dateKey, boolean showProgress) {
        showState(dateEmpty, dateKey, showProgress);
    }

    @Override
    public View.OnLongClickListener reloadListener(int section) {
        return new MovieLongClickListener(this, section);
    }

    @Override
    public ConfirmListener logoutListener() {
        return new MovieUiCallback(this, 0);
    }

    @Override
    public void onDestroy() {
        // Drops the pending slider turn so it cannot run after the activity is destroyed.
        sliderHandler.removeCallbacks(sliderRunnable);
        super.onDestroy();
    }
}
