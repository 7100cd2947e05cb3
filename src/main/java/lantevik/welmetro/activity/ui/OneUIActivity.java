/*
 * One UI home screen on HomeSkinActivity: it supplies its layout, preferences, download callbacks,
 * overlay ids, reload and logout listeners. It also starts a size count each time a state is
 * shown. onCreate passes LoginResultCallback mode 0 to setupHome. For each section that
 * startPendingRamp reports, it resets that counter and posts OneUIDateProgressTask 10 ms later.
 * ActivityActionRunnable kind 27 then runs about 600 ms after creation. Sections are 0 live TV, 1
 * movies and 2 series, each with its own bar, Handler and counter.
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.callbacks.ActivityActionRunnable;
import app.service.AppPreferences;
import app.shared.ConfirmListener;
import app.ui.callbacks.DateLongClickListener;
import app.ui.callbacks.LoginResultCallback;
import app.ui.callbacks.LogoutCallback;
import app.ui.callbacks.OneUIDateProgressTask;
import app.ui.callbacks.SizeCountTask;
import dialog.Progress;
import lantevik.welmetro.R;

/**
 * One UI home skin; LoginResultCallback downloads each section and drives its ramp.
 */
public class OneUIActivity extends HomeSkinActivity {

    // Starting value of every ramp.
    public static final int ACTIVITY_ID = 0;
    public AppPreferences appPrefs;
    public Progress dialog;
    public ProgressBar tvProgressBar, moviesProgressBar, seriesProgressBar;
    public final Handler tvHandler = new Handler();
    public final Handler moviesHandler = new Handler();
    public final Handler seriesHandler = new Handler();
    /**
     * All three start at ACTIVITY_ID, which is 0, and onCreate sets a counter back to it before
     * posting that section's ramp.
     */
    public int tvProgress = ACTIVITY_ID, moviesProgress = ACTIVITY_ID, seriesProgress = ACTIVITY_ID;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_one_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appPrefs = new AppPreferences(this);
        dialog = new Progress(this);
        tvProgressBar = findViewById(R.id.tv_progressBar);
        moviesProgressBar = findViewById(R.id.movies_progressBar);
        seriesProgressBar = findViewById(R.id.series_progressBar);
        setupHome(new LoginResultCallback(this, 0));
        // Only sections that startPendingRamp reports get a ramp; the others keep their counters
        // untouched.
        if (startPendingRamp(0, tvProgressBar)) {
            tvProgress = ACTIVITY_ID;
            tvHandler.postDelayed(new OneUIDateProgressTask(this, 0), 10);
        }
        if (startPendingRamp(1, moviesProgressBar)) {
            moviesProgress = ACTIVITY_ID;
            moviesHandler.postDelayed(new OneUIDateProgressTask(this, 1), 10);
        }
        if (startPendingRamp(2, seriesProgressBar)) {
            seriesProgress = ACTIVITY_ID;
            seriesHandler.postDelayed(new OneUIDateProgressTask(this, 2), 10);
        }
        new Handler().postDelayed(new ActivityActionRunnable(this, 27), 600);
    }

    @Override
    public AppPreferences prefs() {
        return appPrefs;
    }

    // Callback modes: 3 live TV, 2 movies, 1 series.
    @Override
    public void load(int section) {
        // Section numbers and callback modes run in opposite order; any value other than 0 or 1,
        // such as 2 or 5, downloads series into seriesProgressBar.
        switch (section) {
            case 0 -> download(0, new LoginResultCallback(this, 3), tvProgressBar);
            case 1 -> download(1, new LoginResultCallback(this, 2), moviesProgressBar);
            default -> download(2, new LoginResultCallback(this, 1), seriesProgressBar);
        }
    }

    public final void openTv() {
        load(0);
    }

    public final void openMovies() {
        load(1);
    }

    public final void openSeries() {
        load(2);
    }

    @Override
    public int[] overlayIds(int section) {
        return switch (section) {
            // Live TV has four overlay views and movies and series one each; any section besides 0
            // and 1 maps to the series image.
            case 0 -> new int[]{R.id.bt_expired, R.id.bt_update, R.id.bt_cancel, R.id.bt_todayImg};
            case 1 -> new int[]{R.id.bt_moviesImg};
            default -> new int[]{R.id.bt_seriesImg};
        };
    }

    /**
     * Public entry that passes the date state straight to showState.
     */
    public final void updateDateState(boolean dateEmpty, String dateKey, boolean showProgress) {
        showState(dateEmpty, dateKey, showProgress);
    }

    @Override
    public void stateShown() {
        // Hook called after a state is shown; each call starts a new SizeCountTask kind 2.
        new SizeCountTask(this, 2).execute();
    }

    @Override
    public View.OnLongClickListener reloadListener(int section) {
        // Each section gets its own long-click listener carrying that section number.
        return new DateLongClickListener(this, section);
    }

    @Override
    public ConfirmListener logoutListener() {
        return new LogoutCallback(this, 0);
    }
}
