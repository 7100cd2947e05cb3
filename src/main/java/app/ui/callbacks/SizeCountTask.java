/*
 * Reads the stored Live, Movie and Series item counts off the UI thread and shows them in the
 * title views of one of four home screen activities. doInBackground picks the activity type from
 * category, casts activityHolder to it and copies three ints from its adLoader.preferences into
 * the task's fields. onPostExecute then casts again and writes those fields, passed through
 * AppUtils.formatCount, into tvTitle, moviesTitle and seriesTitle. The three count fields are the
 * only state carried between the two steps.
 */
package app.ui.callbacks;

import android.os.AsyncTask;

import app.licensing.LicenseActivity;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;
import lantevik.welmetro.activity.ui.HalloweenUIActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import utils.AppUtils;

/**
 * Asynchronous task that reads the stored item counts for Live, Movie, and Series
 * categories and shows them in the activity.
 * The type of activity is tracked via the 'category' field.
 */
public final class SizeCountTask extends AsyncTask<String, Integer, String> {

    /**
     * The code must match the runtime class of activityHolder. Each branch casts outside its try
     * block, so a mismatch throws ClassCastException instead of yielding "0".
     */
    public final int category; // 0: ChristmasUI, 1: HalloweenUI, 2: OneUI, otherwise: VUI

    // Local state for the read values
    public int seriesCount = 0;
    /**
     * These counts start at 0 and are written in doInBackground. A missing key also gives 0
     * through the getInt default, so the screen shows the same value for no data and for zero
     * items.
     */
    public int movieCount = 0;
    public int liveCount = 0;

    // Back-reference to the activity instance
    public final LicenseActivity activityHolder;

    /**
     * Constructs a SizeCountTask instance.
     *
     * @param activityHolder The activity instance.
     * @param category       An integer code representing the activity type.
     */
    public SizeCountTask(LicenseActivity activityHolder,int category) {
        this.category = category;
        this.activityHolder = activityHolder;
    }

    @Override
    public String doInBackground(String... strings) {
        // Returns "1" when all three reads succeed and "0" when any of them throws. The result is
        // handed to onPostExecute.
        return switch (category) {
            case 1 -> {
                HalloweenUIActivity act = (HalloweenUIActivity) activityHolder;
                try {
                    // Series is read first, then movies, then live. If a read throws, counts read
                    // before it keep their new values and the later ones keep their earlier
                    // values.
                    seriesCount = act.adLoader.preferences.getInt("series_size_all", 0);
                    movieCount = act.adLoader.preferences.getInt("movie_size_all", 0);
                    liveCount = act.adLoader.preferences.getInt("live_size_all", 0);
                    yield "1"; // Success
                } catch (Exception ex) {
                    ex.printStackTrace();
                    yield "0"; // Failure
                }
            }
            case 0 -> {
                ChristmasUIActivity act = (ChristmasUIActivity) activityHolder;
                try {
                    seriesCount = act.adLoader.preferences.getInt("series_size_all", 0);
                    movieCount = act.adLoader.preferences.getInt("movie_size_all", 0);
                    liveCount = act.adLoader.preferences.getInt("live_size_all", 0);
                    yield "1"; // Success
                } catch (Exception ex) {
                    ex.printStackTrace();
                    yield "0"; // Failure
                }
            }
            case 2 -> {
                OneUIActivity act = (OneUIActivity) activityHolder;
                try {
                    seriesCount = act.adLoader.preferences.getInt("series_size_all", 0);
                    movieCount = act.adLoader.preferences.getInt("movie_size_all", 0);
                    liveCount = act.adLoader.preferences.getInt("live_size_all", 0);
                    yield "1"; // Success
                } catch (Exception ex) {
                    ex.printStackTrace();
                    yield "0"; // Failure
                }
            }
            default -> {
                VUIActivity act = (VUIActivity) activityHolder;
                try {
                    seriesCount = act.adLoader.preferences.getInt("series_size_all", 0);
                    movieCount = act.adLoader.preferences.getInt("movie_size_all", 0);
                    liveCount = act.adLoader.preferences.getInt("live_size_all", 0);
                    yield "1"; // Success
                } catch (Exception ex) {
                    ex.printStackTrace();
                    yield "0"; // Failure
                }
            }
        };
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        // The result string is not checked here, so the counts are shown even after a "0", holding
        // whatever doInBackground managed to read.
        switch (category) {
            case 1 -> {// HalloweenUIActivity mode
                HalloweenUIActivity act = (HalloweenUIActivity) activityHolder;
                // AsyncTask runs this on the main thread. The isFinishing check skips touching the
                // views of an activity that is closing.
                if (!act.isFinishing()) {
                    act.tvTitle.setText(AppUtils.formatCount(liveCount));
                    act.moviesTitle.setText(AppUtils.formatCount(movieCount));
                    act.seriesTitle.setText(AppUtils.formatCount(seriesCount));
                }
            }
            case 0 -> { // ChristmasUIActivity mode
                ChristmasUIActivity act = (ChristmasUIActivity) activityHolder;
                if (!act.isFinishing()) {
                    act.tvTitle.setText(AppUtils.formatCount(liveCount));
                    act.moviesTitle.setText(AppUtils.formatCount(movieCount));
                    act.seriesTitle.setText(AppUtils.formatCount(seriesCount));
                }
            }
            case 2 -> { // OneUIActivity mode
                OneUIActivity act = (OneUIActivity) activityHolder;
                if (!act.isFinishing()) {
                    act.tvTitle.setText(AppUtils.formatCount(liveCount));
                    act.moviesTitle.setText(AppUtils.formatCount(movieCount));
                    act.seriesTitle.setText(AppUtils.formatCount(seriesCount));
                }
            }
            // Any category other than 0, 1 or 2 lands here and is treated as VUIActivity.
            default -> {
                // VUIActivity mode
                VUIActivity act = (VUIActivity) activityHolder;
                if (!act.isFinishing()) {
                    act.tvTitle.setText(AppUtils.formatCount(liveCount));
                    act.moviesTitle.setText(AppUtils.formatCount(movieCount));
                    act.seriesTitle.setText(AppUtils.formatCount(seriesCount));
                }
            }
        }
    }
}
