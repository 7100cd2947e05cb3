/*
 * Reacts to VUIActivity's load tasks, with kind choosing the task. onStart opens the progress
 * dialog, shows the section's views, resets the section counter to 0 and starts a runnable that
 * ramps the bar to 50. onResult closes the dialog. On success it posts a second runnable that
 * carries the bar from its current value to 100 and hides the views, and it stamps the section's
 * date. On failure it removes the date and hides the bar. onLoginSuccess stores the login fields
 * and sets the logged-in flag.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import listeners.LoadListener2;
import listeners.ProgressListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.VUIActivity;
import app.message.MessageHelper;

/**
 * Task callback for VUIActivity. {@code kind} selects the task:
 * <ul>
 *   <li>kind 0: login (no progress shown)</li>
 *   <li>kind 1: series reload</li>
 *   <li>kind 2: movies reload</li>
 *   <li>other: live TV reload</li>
 * </ul>
 */
public final class VuiLoginCallback implements
        LoadListener2,
        ProgressListener {

    /**
     * Activity that holds the bars, counters, handlers and dialog; the ramp runnables read it
     * through this field.
     */
    public final VUIActivity activity;
    public final int kind;

    public VuiLoginCallback(VUIActivity activity, int kind) {
        this.activity = activity;
        this.kind     = kind;
    }

    @Override
    public void onStart() {
        // Kind 0 shows nothing on start. Kinds 1 and 2 are series and movies, and every other kind
        // is live TV.
        switch (kind) {
            case 0 -> {
                // nothing to show for this kind
            }
            case 1 -> {
                activity.progressDialog.show();
                activity.findViewById(R.id.series_layout_info).setVisibility(View.VISIBLE);
                activity.pbSeries.setVisibility(View.VISIBLE);
                // Resetting to 0 before posting makes each reload start the bar from empty. A
                // counter left at 100 by an earlier reload would otherwise make the ramp return on
                // its first run.
                activity.progressSeries = 0;
                activity.pbSeries.setProgress(0);
                // The ramp runnables differ by section: VuiSeriesProgressRunnable for series,
                // VuiUpdateProgressRunnable for movies and VuiLoaderProgressRunnable for live TV.
                // Kind 0 gives the half-way ramp.
                activity.handlerSeries.postDelayed(new VuiSeriesProgressRunnable(this, 0), 20);
            }
            case 2 -> {
                activity.progressDialog.show();
                activity.findViewById(R.id.vod_layout_info).setVisibility(View.VISIBLE);
                activity.pbMovie.setVisibility(View.VISIBLE);
                activity.progressMovie = 0;
                activity.pbMovie.setProgress(0);
                activity.handlerMovie.postDelayed(new VuiUpdateProgressRunnable(this, 0), 20);
            }
            default -> {
                activity.progressDialog.show();
                activity.findViewById(R.id.loader_layout_info).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.off_auto_update).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.on_auto_update).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.bg_loader_layout).setVisibility(View.VISIBLE);
                activity.pbLive.setVisibility(View.VISIBLE);
                activity.progressLive = 0;
                activity.pbLive.setProgress(0);
                activity.handlerLive.postDelayed(new VuiLoaderProgressRunnable(this, 0), 20);
            }
        }
    }

    @Override
    public void onResult(String result, String message) {
        // Only kinds 1 and 2 have their own branch. Every other kind, including 0, runs the live
        // TV branch.
        switch (kind) {
            case 1 -> {
                // The dialog is dismissed before the isFinishing check, so it is closed even when
                // the rest of the handling is skipped.
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    String text;
                    // A result of "1" means success. "3" shows the message text as a toast, and
                    // any other value shows the generic server error. Because equals is called on
                    // result, a null result would throw.
                    if (result.equals("1")) {
                        // Kind 1 gives the finishing ramp, which continues from the counter's
                        // current value. Here the date is stamped once, not on every tick.
                        activity.handlerSeries.postDelayed(new VuiSeriesProgressRunnable(this, 1), 10);
                        activity.sharedPref.setCurrentDate("date_series");
                        activity.updateDateView(activity.sharedPref.getDate("date_series").isEmpty(), "date_series", false);
                        text = activity.getString(R.string.loaded_successfully);
                    } else {
                        // On failure the date is removed and the view refreshed with true as its
                        // last argument, where success passes false. The bar is hidden at once,
                        // with no ramp to 100.
                        activity.sharedPref.removeDate("date_series");
                        activity.updateDateView(activity.sharedPref.getDate("date_series").isEmpty(), "date_series", true);
                        activity.pbSeries.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            MessageHelper.showToast(activity, message, 0);
                            // The early return skips the generic toast below, so only the message
                            // text appears.
                            return;
                        }
                        text = activity.getString(R.string.err_server_not_connected);
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            }
            case 2 -> {
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    String text;
                    if (result.equals("1")) {
                        activity.handlerMovie.postDelayed(new VuiUpdateProgressRunnable(this, 1), 10);
                        activity.sharedPref.setCurrentDate("date_movies");
                        activity.updateDateView(activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", false);
                        text = activity.getString(R.string.loaded_successfully);
                    } else {
                        activity.sharedPref.removeDate("date_movies");
                        activity.updateDateView(activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", true);
                        activity.pbMovie.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            MessageHelper.showToast(activity, message, 0);
                            return;
                        }
                        text = activity.getString(R.string.err_server_not_connected);
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            }
            default -> {
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    String text;
                    if (result.equals("1")) {
                        // The counter's current value is applied to the bar again before the
                        // finishing ramp starts from it.
                        activity.pbLive.setProgress(activity.progressLive);
                        activity.handlerLive.postDelayed(new VuiLoaderProgressRunnable(this, 1), 10);
                        activity.sharedPref.setCurrentDate("date_tv");
                        activity.updateDateView(activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", false);
                        text = activity.getString(R.string.loaded_successfully);
                    } else {
                        activity.sharedPref.removeDate("date_tv");
                        activity.updateDateView(activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", true);
                        activity.pbLive.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            MessageHelper.showToast(activity, message, 0);
                            return;
                        }
                        text = activity.getString(R.string.err_server_not_connected);
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * kind is not checked here, so every instance behaves the same. serverInfo is not passed on to
     * setLoginData.
     */
    @Override
    public void onLoginSuccess(String message, String username, String password, String status,
                          int auth, String expDate, String isTrial, String activeCons,
                          String createdAt, String maxConnections, String allowedFormats,
                          String serverInfo, boolean isXui, String version, int revision,
                          String url, String port, String httpsPort, String serverProtocol,
                          String rtmpPort, int timestampNow, String timeNow,
                          String timezone) {
        // Saved only on "1" and while the activity is not finishing.
        if (!activity.isFinishing() && message.equals("1")) {
            // Login data is written first; the logged-in flag is set afterwards through the same
            // prefs editor.
            activity.sharedPref.setLoginData(username, password, status, auth, expDate,
                    isTrial, activeCons, createdAt, maxConnections, allowedFormats, isXui,
                    version, revision, url, port, httpsPort, serverProtocol, rtmpPort,
                    timestampNow, timeNow, timezone);
            // The editor field is cast to SharedPreferences.Editor, and apply() commits the flag
            // asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.sharedPref.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
