/*
 * Drives the loading UI of one section of ChristmasUIActivity, chosen by kind. onStart shows the
 * data helper, reveals that section's progress views and starts a slow progress task. onResult
 * dismisses the helper, records or removes the section's stored date, finishes or hides the bar,
 * and shows a toast. Each section keeps its own counter, handler and bar on the activity, and
 * these are shared with the Christmas progress tasks created here. onLoginSuccess saves the
 * returned account data and marks the user as logged in.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import listeners.LoadListener2;
import listeners.ProgressListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;
import app.message.MessageHelper;

/**
 * Load/loading event listener for {@link ChristmasUIActivity}.
 * Handles loading states, displaying messages, and activity behavior based on load results.
 */

public final class ChristmasLoadCallback implements LoadListener2 , ProgressListener {

    /**
     * Activity whose views, handlers, progress counters, preferences and data helper every method
     * here reads and writes; the progress tasks also reach it through this field.
     */
    public final ChristmasUIActivity activity;

    /**
     * Selects the section: 1 is series and 2 is movies. In onResult any other value, 0 included,
     * takes the TV path, while onStart does nothing for 0 and takes the TV path only for other
     * unlisted values.
     */
    public final int kind;
    public ChristmasLoadCallback(ChristmasUIActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Shows the data helper, reveals the section's progress views and resets its shared counter to
     * 0. After 20 ms it posts a kind-0 task that moves the bar toward 50 while loading runs.
     */
    @Override
    public final void onStart() {
        switch (kind) {
            default:{
                activity.dataHelper.show();
                activity.findViewById(R.id.relative_layout_pb_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.linearLayout_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.linearLayout_time_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.linearLayout_all_tv).setVisibility(View.VISIBLE);
                activity.tvProgress.setVisibility(View.VISIBLE);
                // Reset before posting because the task reads this counter; a value of 50 or more
                // left from an earlier load would make the kind-0 task stop on its first run.
                activity.tvProgressValue = 0;
                activity.tvProgress.setProgress(0);
                activity.tvHandler.postDelayed(new ChristmasTvProgressTask(this,0), 20);
                return;
            }
            case 1:{
                activity.dataHelper.show();
                activity.findViewById(R.id.relative_layout_pb_series).setVisibility(View.VISIBLE);
                activity.seriesProgress.setVisibility(View.VISIBLE);
                activity.seriesProgressValue = 0;
                activity.seriesProgress.setProgress(0);
                activity.seriesHandler.postDelayed(new ChristmasSeriesProgressTask(this,0), 20);

                return;
            }
            case 2:{
                activity.dataHelper.show();
                activity.findViewById(R.id.relative_layout_pb_movies).setVisibility(View.VISIBLE);
                activity.moviesProgress.setVisibility(View.VISIBLE);
                activity.moviesProgressValue = 0;
                activity.moviesProgress.setProgress(0);
                activity.moviesHandler.postDelayed(new ChristmasMoviesProgressTask(this,0), 20);
                return;
            }
            // Kind 0 lands here and changes no view, unlike onResult, where 0 falls to the TV
            // branch.
            case 0:
                break;
        }
    }

    /**
     * msg_error picks the outcome: "1" is success, "3" shows the server's message, and anything
     * else means nothing was found. equals is called on it, so it must be non-null. The helper is
     * dismissed before the isFinishing check, so it closes even when the activity is finishing.
     */
    @Override
    public void onResult(String msg_error, String message) {
        switch (kind) {
            default: {
                activity.dataHelper.dismiss();
                if (!activity.isFinishing()) {
                    String str;
                    if (msg_error.equals("1")) {
                        // Syncs the bar with the counter, then the kind-1 task carries it to 100
                        // in 10 ms steps and hides the TV views at 99. From 50, for example, that
                        // takes 50 more ticks, about half a second.
                        activity.tvProgress.setProgress(activity.tvProgressValue);
                        activity.tvHandler.postDelayed(new ChristmasTvProgressTask(this,1), 10);
                        // The section's date is stamped on success and removed on failure.
                        // updateSection gets whether that stored date is now empty, the key, and
                        // false here against true in the failure branch.
                        activity.preferences.setCurrentDate("date_tv");
                        activity.updateSection(activity.preferences.getDate("date_tv").isEmpty(), "date_tv", false);
                        str = activity.getString(R.string.success);
                    } else {
                        activity.preferences.removeDate("date_tv");
                        activity.updateSection(activity.preferences.getDate("date_tv").isEmpty(), "date_tv", true);
                        activity.tvProgress.setVisibility(View.GONE);
                        // Code "3" returns early, so the server text replaces the generic toast
                        // instead of appearing next to it.
                        if (msg_error.equals("3")) {
                            MessageHelper.showToast(activity, message, 0);
                            return;
                        }
                        str = activity.getString(R.string.err_nothing_found);
                    }
                    Toast.makeText(activity, str, 0).show();
                }
                break;
            }
            case 1: {
                activity.dataHelper.dismiss();
                if (!activity.isFinishing()) {
                    String str;
                    if (msg_error.equals("1")) {
                        // Unlike the TV branch, the bar is not synced first; the kind-1 task sets
                        // the progress itself on its first tick.
                        activity.seriesHandler.postDelayed(new ChristmasSeriesProgressTask(this,1), 10);
                        activity.preferences.setCurrentDate("date_series");
                        activity.updateSection(activity.preferences.getDate("date_series").isEmpty(), "date_series", false);
                        str = activity.getString(R.string.success);
                    } else {
                        activity.preferences.removeDate("date_series");
                        activity.updateSection(activity.preferences.getDate("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgress.setVisibility(View.GONE);
                        if (msg_error.equals("3")) {
                            MessageHelper.showToast(activity, message, 0);
                            return;
                        }
                        str = activity.getString(R.string.err_nothing_found);
                    }
                    Toast.makeText(activity, str, 0).show();
                }
                break;
            }
            // Same flow as series, using the movies handler, bar, task and "date_movies" key.
            case 2: {
                activity.dataHelper.dismiss();
                if (!activity.isFinishing()) {
                    String str;
                    if (msg_error.equals("1")) {
                        activity.moviesHandler.postDelayed(new ChristmasMoviesProgressTask(this,1), 10);
                        activity.preferences.setCurrentDate("date_movies");
                        activity.updateSection(activity.preferences.getDate("date_movies").isEmpty(), "date_movies", false);
                        str = activity.getString(R.string.success);
                    } else {
                        activity.preferences.removeDate("date_movies");
                        activity.updateSection(activity.preferences.getDate("date_movies").isEmpty(), "date_movies", true);
                        activity.moviesProgress.setVisibility(View.GONE);
                        if (msg_error.equals("3")) {
                            MessageHelper.showToast(activity, message, 0);
                            return;
                        }
                        str = activity.getString(R.string.err_nothing_found);
                    }
                    Toast.makeText(activity, str, 0).show();
                }
                break;
            }
        }
    }
    @Override
    public void onLoginSuccess(String msg, String username, String password, String message, int exp_date, String status, String is_trial, String active_cons, String created_at, String max_connections, String allowed_output_formats, String extra, boolean auth, String server_protocol, int port, String timezone, String xcTitle, String xcVersion, String xcDevelop, String decTitle, int decVersion, String buildNo, String session_id) {
        // Saved only on "1" and while the activity is not finishing.
        if (!activity.isFinishing() && msg.equals("1")) {
            activity.preferences.setLoginData(username, password, message, exp_date, status, is_trial, active_cons, created_at, max_connections, allowed_output_formats, auth, server_protocol, port, timezone, xcTitle, xcVersion, xcDevelop, decTitle, decVersion, buildNo, session_id);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.preferences.editor;
            // Set through the preferences object's editor after setLoginData. apply writes
            // asynchronously, so the flag may reach disk after this method returns.
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
