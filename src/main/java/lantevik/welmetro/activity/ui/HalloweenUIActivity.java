/*
 * The Halloween home skin, filling HomeSkinActivity's callbacks with its own preferences, section
 * loads, overlay views and logout. onCreate sets its fields before setupHome, because setupHome
 * calls prefs() and showState, and showState calls overlayIds and stateShown. Each section load
 * runs through download with a HalloweenDateListener in its own mode and that section's progress
 * bar. A delayed ActivityActionRunnable, mode 25, runs 600 ms after creation.
 */
package lantevik.welmetro.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;

import app.callbacks.ActivityActionRunnable;
import app.service.AppPreferences;
import app.shared.ConfirmListener;
import app.ui.callbacks.HalloweenDateListener;
import app.ui.callbacks.SizeCountTask;
import dialog.Progress;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;

/**
 * Halloween home skin; HalloweenDateListener downloads each section and drives its ramp.
 */
public class HalloweenUIActivity extends HomeSkinActivity {

    public AppPreferences sharedPref;
    public Progress progressDialog;
    public ProgressBar progressLive, progressMovies, progressSeries;
    /**
     * One handler and one counter per section (live, movies, series); the counters start at 0.
     */
    public final Handler handlerLive = new Handler();
    public final Handler handlerMovies = new Handler();
    public final Handler handlerSeries = new Handler();
    public int progressLiveCount = 0, progressMoviesCount = 0, progressSeriesCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_halloween_ui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setupHome, because prefs() returns this field and setupHome reads it
        // straight away.
        sharedPref = new AppPreferences(this);
        progressDialog = new Progress(this);
        progressLive = findViewById(R.id.tv_progressBar);
        progressMovies = findViewById(R.id.movies_progressBar);
        progressSeries = findViewById(R.id.series_progressBar);
        // Mode 0 of HalloweenDateListener receives the account refresh that setupHome starts.
        setupHome(new HalloweenDateListener(this, 0));
        // Runs 600 ms after creation, once setupHome has filled the screen.
        new Handler().postDelayed(new ActivityActionRunnable(this, 25), 600);
    }

    @Override
    public AppPreferences prefs() {
        return sharedPref;
    }

    // Listener modes: 3 live TV, 2 movies, 1 series.
    @Override
    public void load(int section) {
        switch (section) {
            case 0 -> download(0, new HalloweenDateListener(this, 3), progressLive);
            case 1 -> download(1, new HalloweenDateListener(this, 2), progressMovies);
            default -> download(2, new HalloweenDateListener(this, 1), progressSeries);
        }
    }

    @Override
    public int[] overlayIds(int section) {
        return switch (section) {
            // Live TV hides four views while it has not been loaded; movies and series hide one
            // each.
            case 0 -> new int[]{R.id.update_live_1, R.id.update_live_2, R.id.update_live_3, R.id.update_live_4};
            case 1 -> new int[]{R.id.update_movies_view};
            default -> new int[]{R.id.update_series_view};
        };
    }

    public final void updateDownloadView(boolean dateEmpty, String dateKey, boolean showProgress) {
        showState(dateEmpty, dateKey, showProgress);
    }

    @Override
    public void stateShown() {
        // Runs after every showState, including the three calls setupHome makes while building the
        // screen.
        new SizeCountTask(this, 1).execute();
    }

    // Logout: the downloaded catalog and the account's lists go, the users list opens.
    @Override
    public ConfirmListener logoutListener() {
        return () -> {
            // The stored catalog JSON, the content database and the saved login all go before the
            // users list opens.
            getSharedPreferences("welmetro_json", MODE_PRIVATE).edit().clear().apply();
            dbHelper.clearAll();
            sharedPref.logout();
            startActivity(new Intent(this, UsersListActivity.class).putExtra("from", "")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        };
    }
}
