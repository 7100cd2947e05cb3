/*
 * Drives the loading UI of one GlossyActivity section, chosen by kind. onStart shows the ad
 * manager, shows that section's progress views and starts a 20 ms progress task. onResult
 * dismisses the ad manager, stamps or removes the section's date, refreshes the date row, and
 * either finishes the bar or hides it, with a toast. The progress steps, handlers and bars on the
 * activity are shared with the Glossy progress tasks started here. onLoginSuccess stores account
 * data and the logged-in flag.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import listeners.LoadListener2;
import listeners.ProgressListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.GlossyActivity;
import app.message.MessageHelper;

/**
 * Load/loading event listener for {@link GlossyActivity}.
 * Handles loading states, displaying messages, and activity behavior based on load results.
 */

public final class GlossyLoadCallback implements LoadListener2 , ProgressListener {

    /**
     * Activity owning the views, handlers, step counters, settings and ad manager used by every
     * method here and by the tasks it posts.
     */
    public final GlossyActivity activity;

    /**
     * 1 selects series and 2 movies. onResult sends every other value, 0 included, to the TV
     * branch, while onStart leaves 0 untouched and sends only other unlisted values to TV.
     */
    public final int kind;
    public GlossyLoadCallback(GlossyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Shows the ad manager and the section's views, zeroes its step counter and posts a kind-0
     * task after 20 ms.
     */
    @Override
    public final void onStart() {
        switch (kind){
            default:{
                activity.adManager.show();
                activity.findViewById(R.id.relative_layout_pb_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.linearLayout_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.linearLayout_time_tv).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.linearLayout_all_tv).setVisibility(View.VISIBLE);
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                // Zeroed before posting because the kind-0 task stops when the step is already 50
                // or more; a value left from an earlier load would freeze the bar.
                activity.tvProgressStep = 0;
                activity.tvProgressBar.setProgress(0);
                activity.tvHandler.postDelayed(new GlossyTvProgressTask(this,0), 20);
                return;
            }
            case 1:{
                activity.adManager.show();
                activity.findViewById(R.id.relative_layout_pb_series).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                activity.seriesProgressStep = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new GlossySeriesProgressTask(this,0), 20);
                return;
            }
            case 2:{
                activity.adManager.show();
                activity.findViewById(R.id.relative_layout_pb_movies).setVisibility(View.VISIBLE);
                activity.movieProgressBar.setVisibility(View.VISIBLE);
                activity.movieProgressStep = 0;
                activity.movieProgressBar.setProgress(0);
                activity.movieHandler.postDelayed(new GlossyMoviesProgressTask(this,0), 20);
                return;
            }
            // For kind 0 nothing is shown and no task is posted.
            case 0:
                break;
        }
    }

    /**
     * msg of "1" is success, "3" shows the server's message, and any other value shows "nothing
     * found". equals is called on msg, so it must be non-null. The ad manager is dismissed before
     * the isFinishing check.
     */
    @Override
    public void onResult(String msg, String message) {
        switch (kind) {
            default: {
                activity.adManager.dismiss();
                if (!activity.isFinishing()) {
                    String str;
                    if (msg.equals("1")) {
                        // Syncs the bar to the current step, then a kind-1 task runs it to 100 at
                        // 10 ms per step; from 50 that is 50 ticks, about 0.5 s.
                        activity.tvProgressBar.setProgress(activity.tvProgressStep);
                        activity.tvHandler.postDelayed(new GlossyTvProgressTask(this,1), 10);
                        // Stamps "date_tv" and passes updateDateRow whether it is now empty; the
                        // last argument is false on success and true on failure.
                        activity.settings.setCurrentDate("date_tv");
                        activity.updateDateRow(activity.settings.getDate("date_tv").isEmpty(), "date_tv", false);
                        str = activity.getString(R.string.success);
                    } else {
                        activity.settings.removeDate("date_tv");
                        activity.updateDateRow(activity.settings.getDate("date_tv").isEmpty(), "date_tv", true);
                        activity.tvProgressBar.setVisibility(View.GONE);
                        // Returning here skips the generic toast so that only the server message
                        // appears.
                        if (msg.equals("3")) {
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
                activity.adManager.dismiss();
                if (!activity.isFinishing()) {
                    String str;
                    if (msg.equals("1")) {
                        // The series bar is not synced first; its kind-1 task sets the progress on
                        // the first tick.
                        activity.seriesHandler.postDelayed(new GlossySeriesProgressTask(this,1), 10);
                        activity.settings.setCurrentDate("date_series");
                        activity.updateDateRow(activity.settings.getDate("date_series").isEmpty(), "date_series", false);
                        str = activity.getString(R.string.success);
                    } else {
                        activity.settings.removeDate("date_series");
                        activity.updateDateRow(activity.settings.getDate("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        if (msg.equals("3")) {
                            MessageHelper.showToast(activity, message, 0);
                            return;
                        }
                        str = activity.getString(R.string.err_nothing_found);
                    }
                    Toast.makeText(activity, str, 0).show();
                }
                break;
            }
            // Mirrors series with the movie handler, bar, task and "date_movies" key.
            case 2: {
                activity.adManager.dismiss();
                if (!activity.isFinishing()) {
                    String str;
                    if (msg.equals("1")) {
                        activity.movieHandler.postDelayed(new GlossyMoviesProgressTask(this,1), 10);
                        activity.settings.setCurrentDate("date_movies");
                        activity.updateDateRow(activity.settings.getDate("date_movies").isEmpty(), "date_movies", false);
                        str = activity.getString(R.string.success);
                    } else {
                        activity.settings.removeDate("date_movies");
                        activity.updateDateRow(activity.settings.getDate("date_movies").isEmpty(), "date_movies", true);
                        activity.movieProgressBar.setVisibility(View.GONE);
                        if (msg.equals("3")) {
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
        // Account data is stored only when msg is "1" and the activity is not finishing; otherwise
        // nothing is written.
        if (!activity.isFinishing()) {
            if (msg.equals("1")) {
                activity.settings.setLoginData(username, password, message, exp_date, status, is_trial, active_cons, created_at, max_connections, allowed_output_formats, auth, server_protocol, port, timezone, xcTitle, xcVersion, xcDevelop, decTitle, decVersion, buildNo, session_id);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.settings.editor;
                // Written through the settings editor after setLoginData; apply writes
                // asynchronously, so the flag may reach disk after return.
                editor.putBoolean("islogged", true);
                editor.apply();
            }
        }
    }
}
