/*
 * V UI home screen on HomeSkinActivity: it supplies its layout, preferences, download callbacks,
 * overlay ids, reload and logout listeners. It also starts a size count whenever a state is shown.
 * onCreate passes VuiLoginCallback kind 0 to setupHome. For each section that startPendingRamp
 * reports, it zeroes that counter and posts VuiDateProgressRunnable after 10 ms. Sections are 0
 * live TV, 1 movies and 2 series, each with its own bar, Handler and counter.
 */
package lantevik.welmetro.activity.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import app.callbacks.ActivityActionRunnable;
import app.service.AppPreferences;
import app.shared.ConfirmListener;
import app.ui.callbacks.SizeCountTask;
import app.ui.callbacks.VuiDateLongClickListener;
import app.ui.callbacks.VuiDateProgressRunnable;
import app.ui.callbacks.VuiLoginCallback;
import app.ui.callbacks.VuiSessionCallback;
import dialog.Progress;
import lantevik.welmetro.R;

/**
 * V UI home skin; VuiLoginCallback downloads each section and drives its ramp.
 */
public class VUIActivity extends HomeSkinActivity {

    public AppPreferences sharedPref;
    public Progress progressDialog;
    public ProgressBar pbLive, pbMovie, pbSeries;
    public final Handler handlerLive = new Handler();
    public final Handler handlerMovie = new Handler();
    public final Handler handlerSeries = new Handler();
    /**
     * Each counter is set to 0 again in onCreate right before its section's ramp is posted.
     */
    public int progressLive = 0, progressMovie = 0, progressSeries = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vui;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPref = new AppPreferences(this);
        progressDialog = new Progress(this);
        pbLive = findViewById(R.id.tv_progressBar);
        pbMovie = findViewById(R.id.movies_progressBar);
        pbSeries = findViewById(R.id.series_progressBar);
        setupHome(new VuiLoginCallback(this, 0));
        // Checked per section with that section's bar; a false answer posts nothing for it.
        if (startPendingRamp(0, pbLive)) {
            progressLive = 0;
            handlerLive.postDelayed(new VuiDateProgressRunnable(this, 0), 10);
        }
        if (startPendingRamp(1, pbMovie)) {
            progressMovie = 0;
            handlerMovie.postDelayed(new VuiDateProgressRunnable(this, 1), 10);
        }
        if (startPendingRamp(2, pbSeries)) {
            progressSeries = 0;
            handlerSeries.postDelayed(new VuiDateProgressRunnable(this, 2), 10);
        }
        // ActivityActionRunnable kinds outside 0 to 28 are the VUI action.
        new Handler().postDelayed(new ActivityActionRunnable(this, 29), 600);
    }

    @Override
    public AppPreferences prefs() {
        return sharedPref;
    }

    // Callback kinds: 3 live TV, 2 movies, 1 series.
    @Override
    public void load(int section) {
        // Only 0 and 1 are matched; 2 and any other value download series into pbSeries.
        switch (section) {
            case 0 -> download(0, new VuiLoginCallback(this, 3), pbLive);
            case 1 -> download(1, new VuiLoginCallback(this, 2), pbMovie);
            default -> download(2, new VuiLoginCallback(this, 1), pbSeries);
        }
    }

    public final void reloadLive() {
        load(0);
    }

    public final void reloadMovies() {
        load(1);
    }

    public final void reloadSeries() {
        load(2);
    }

    @Override
    public int[] overlayIds(int section) {
        return switch (section) {
            // Live TV has four overlay views and the others one each; unknown sections get the
            // series view.
            case 0 -> new int[]{R.id.loader_layout_info, R.id.off_auto_update, R.id.on_auto_update, R.id.bg_loader_layout};
            case 1 -> new int[]{R.id.vod_layout_info};
            default -> new int[]{R.id.series_layout_info};
        };
    }

    /**
     * Public entry that hands the date state to showState unchanged.
     */
    public final void updateDateView(boolean dateEmpty, String dateKey, boolean showProgress) {
        showState(dateEmpty, dateKey, showProgress);
    }

    @Override
    public void stateShown() {
        // Runs after each state is shown; every call starts a new SizeCountTask kind 3.
        new SizeCountTask(this, 3).execute();
    }

    @Override
    public View.OnLongClickListener reloadListener(int section) {
        // A new listener per call, bound to the given section number.
        return new VuiDateLongClickListener(this, section);
    }

    @Override
    public ConfirmListener logoutListener() {
        return new VuiSessionCallback(this, 0);
    }
}
