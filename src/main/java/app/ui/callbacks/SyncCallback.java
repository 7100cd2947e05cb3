/*
 * Drives one content section of BlackPantherActivity (TV, Series or Movies, chosen by type)
 * through a data load. onStart shows the section's update views, resets its load counter to 0 and
 * starts the slow first phase of its animator. onResult then calls dismiss on adHelper and, on
 * success, starts the fast final phase and calls setCurrentDate for the section's key; on failure
 * it removes that date and hides the bar. The animators read and write the activity's counters
 * through the activity field, so this callback and its animators share that state. onLoginSuccess
 * stores login data regardless of type.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.message.MessageHelper;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.BlackPantherActivity;

/**
 * A unified callback that implements multiple event-handling interfaces for BlackPantherActivity,
 * delegating logic based on an internal type to handle different UI update tasks.
 */
public final class SyncCallback implements listeners.LoadListener2, listeners.ProgressListener {

    public final int type; // 1: Series, 2: Movies, any other value: TV (type 0 shows no progress)

    // Back-reference to the parent activity
    public final BlackPantherActivity activity;

    /**
     * Constructs a SyncCallback instance.
     *
     * @param activity  The parent BlackPantherActivity.
     * @param type      An internal type (1 for Series, 2 for Movies, any other value for TV).
     */
    public SyncCallback(BlackPantherActivity activity,int type) {
        this.type = type;
        this.activity = activity;
    }

    // --- LoadListener2 ---

    @Override
    public void onResult(String success, String message) {
        // A default label matches every value other than the listed cases, wherever it is written,
        // so type 0 and any unlisted value run the TV branch here.
        switch (type) {
            default -> { // TV Live
                // dismiss is called before the isFinishing check, so it runs even when the
                // activity is going away and nothing after it does.
                activity.adHelper.dismiss();
                if (activity.isFinishing()) {return;}

                int finalTitle;
                if (success.equals("1")) {
                    // Only the TV branch re-applies the current counter to the bar before the
                    // final phase. That phase continues from wherever the first phase reached, for
                    // example 50, and climbs in 10 ms steps to 100.
                    activity.tvProgress.setProgress(activity.tvLoadProgress);
                    activity.tvHandler.postDelayed(new TvProgressAnimator(this,1), 10);
                    activity.appSettings.setCurrentDate("date_tv");
                    boolean dataEmpty = activity.appSettings.getDate("date_tv").isEmpty();
                    // The date is read back after storing, so updateDateStatus receives emptiness
                    // as actually stored. The last argument is false on success and true on
                    // failure.
                    activity.updateDateStatus(dataEmpty,"date_tv", false);
                    finalTitle = R.string.update_success;
                } else {
                    // On failure the section's date is removed and the bar hidden. The counter
                    // itself is left as it is, and onStart resets it before the next load.
                    activity.appSettings.removeDate("date_tv");
                    boolean dataEmpty = activity.appSettings.getDate("date_tv").isEmpty();
                    activity.updateDateStatus(dataEmpty,"date_tv", true);
                    activity.tvProgress.setVisibility(View.GONE);
                    // Status "3" shows the passed message instead of the generic text and returns
                    // before the shared toast. Any other status that is not "1" shows
                    // faild_to_update.
                    if (success.equals("3")) {
                        MessageHelper.showToast(activity, message, Toast.LENGTH_SHORT);
                        return;
                    } else {
                        finalTitle = R.string.faild_to_update;
                    }
                }
                // Reached for "1" and for failures other than "3".
                Toast.makeText(activity, activity.getString(finalTitle), Toast.LENGTH_SHORT).show();
            }
            case 1 -> { // Series
                activity.adHelper.dismiss();
                if (activity.isFinishing()) {return;}

                int finalTitle;
                if (success.equals("1")) {
                    activity.seriesHandler.postDelayed(new SeriesProgressAnimator(this,1), 10);
                    activity.appSettings.setCurrentDate("date_series");
                    boolean dataEmpty = activity.appSettings.getDate("date_series").isEmpty();
                    activity.updateDateStatus(dataEmpty,"date_series", false);
                    finalTitle = R.string.update_success;
                } else {
                    activity.appSettings.removeDate("date_series");
                    boolean dataEmpty = activity.appSettings.getDate("date_series").isEmpty();
                    activity.updateDateStatus(dataEmpty,"date_series", true);
                    activity.seriesProgress.setVisibility(View.GONE);
                    if (success.equals("3")) {
                        MessageHelper.showToast(activity, message, Toast.LENGTH_SHORT);
                        return;
                    } else {
                        finalTitle = R.string.faild_to_update;
                    }
                }
                Toast.makeText(activity, activity.getString(finalTitle), Toast.LENGTH_SHORT).show();
            }
            case 2 -> { // Movies
                activity.adHelper.dismiss();
                if (activity.isFinishing()) {return;}

                int finalTitle;
                if (success.equals("1")) {
                    activity.movieHandler.postDelayed(new MoviesProgressAnimator(this,1), 10);
                    activity.appSettings.setCurrentDate("date_movies");
                    boolean dataEmpty = activity.appSettings.getDate("date_movies").isEmpty();
                    activity.updateDateStatus(dataEmpty,"date_movies", false);
                    finalTitle = R.string.update_success;
                } else {
                    activity.appSettings.removeDate("date_movies");
                    boolean dataEmpty = activity.appSettings.getDate("date_movies").isEmpty();
                    activity.updateDateStatus(dataEmpty,"date_movies", true);
                    activity.movieProgress.setVisibility(View.GONE);
                    if (success.equals("3")) {
                        MessageHelper.showToast(activity, message, Toast.LENGTH_SHORT);
                        return;
                    } else {
                        finalTitle = R.string.faild_to_update;
                    }
                }
                Toast.makeText(activity, activity.getString(finalTitle), Toast.LENGTH_SHORT).show();
            }
        }
    }

    // --- Login result ---

    @Override
    public void onLoginSuccess(String success, String msg, String token, String status, int is_trial, String created_at, String active_cons, String name, String user_enabled, String max_connections, String allowed_output_formats, String ignored, boolean flag, String url, int code, String pass, String port, String https_port, String server_protocol, String rtmp_port, int count, String extra, String timezone) {
        // Runs for every type. Nothing is stored unless success is "1" and the activity is still
        // alive.
        if (!activity.isFinishing() && success.equals("1")) {
            // Every parameter except success and ignored is forwarded, in the same order.
            activity.appSettings.setLoginData(msg, token, status, is_trial, created_at, active_cons, name, user_enabled, max_connections, allowed_output_formats, flag, url, code, pass, port, https_port, server_protocol, rtmp_port, count, extra, timezone);
            SharedPreferences.Editor editor = activity.appSettings.editor;
            // islogged is set through the shared editor after setLoginData. apply writes to disk
            // asynchronously, while the in-memory value changes at once.
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    // --- Progress start ---

    @Override
    public void onStart() {
        // Unlike onResult, case 0 is listed here, so default covers only values other than 0, 1
        // and 2.
        switch (type) {
            default -> { // TV Live
                activity.adHelper.show();
                activity.findViewById(R.id.view_tv_update).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.text_tv_update).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.tv_percentage).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.iv_update).setVisibility(View.VISIBLE);
                activity.tvProgress.setVisibility(View.VISIBLE);
                // Resetting the counter before posting makes every load start at 0. The first
                // phase then climbs to 50 in about a second, at 20 ms per step, and waits there
                // for onResult.
                activity.tvLoadProgress = 0;
                activity.tvProgress.setProgress(0);
                activity.tvHandler.postDelayed(new TvProgressAnimator(this,0), 20);
            }
            case 1 -> { // Series
                activity.adHelper.show();
                activity.findViewById(R.id.view_series_update).setVisibility(View.VISIBLE);
                activity.seriesProgress.setVisibility(View.VISIBLE);
                activity.seriesLoadProgress = 0;
                activity.seriesProgress.setProgress(0);
                activity.seriesHandler.postDelayed(new SeriesProgressAnimator(this,0), 20);
            }
            case 2 -> { // Movies
                activity.adHelper.show();
                activity.findViewById(R.id.view_movie_update).setVisibility(View.VISIBLE);
                activity.movieProgress.setVisibility(View.VISIBLE);
                activity.movieLoadProgress = 0;
                activity.movieProgress.setProgress(0);
                activity.movieHandler.postDelayed(new MoviesProgressAnimator(this,0), 20);
            }
            case 0 -> {
                // Type 0 shows no progress
            }
        }
    }
}
