/*
 * Drives one section's connect flow on the OneUI screen. onStart shows the dialog, reveals the
 * section's views, resets its counter to 0 and starts a slow progress ramp. onResult closes the
 * dialog, then either finishes the bar and stores the section date, or removes the date and hides
 * the bar. onLoginSuccess stores the account data. Counters, bars and handlers are fields of the
 * shared activity, and the OneUI progress tasks created here reach them through this callback's
 * activity field. A bar finished by onResult therefore continues from whatever value the onStart
 * ramp reached.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.message.MessageHelper;
import app.service.AppPreferences;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.ui.OneUIActivity;
import listeners.LoadListener2;
import listeners.ProgressListener;

public final class LoginResultCallback implements LoadListener2, ProgressListener {

    /**
     * Screen whose dialog, progress counters, bars and handlers every branch reads and writes; the
     * progress tasks also reach it through this field.
     */
    public final OneUIActivity activity;
    // 1 = series, 2 = movies, anything else = live TV
    public final int mode;

    public LoginResultCallback(OneUIActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    private void reset() {
    }

    /**
     * The dialog is dismissed before the isFinishing check, so it closes even when the screen is
     * going away. A finishing screen gets no further view, date or toast changes.
     */
    @Override
    public void onResult(String status, String msg) {
        OneUIActivity activity = this.activity;
        String text;
        switch (mode) {
            case 1:
                activity.dialog.dismiss();
                if (!activity.isFinishing()) {
                    // Status "1" means connected: the bar continues from its current value to 100
                    // and the date is stored.
                    if (status.equals("1")) {
                        // Mode 1 steps by 1 every 10 ms. If the ramp stopped at 50, about 50 more
                        // ticks (roughly half a second) bring the bar to 100, and it is hidden at
                        // 99.
                        activity.seriesHandler.postDelayed(new OneUISeriesProgressTask(this, 1), 10);

                        // The date is stored first, so the emptiness passed to updateDateState
                        // reflects the new value. The last argument is false on success and true
                        // in the failure branch.
                        activity.appPrefs.setCurrentDate("date_series");
                        activity.updateDateState(activity.appPrefs.getDate("date_series").isEmpty(), "date_series", false);
                        text = activity.getString(R.string.connected);
                    } else {
                        // Any other status removes the date and hides the bar; status "3" shows the
                        // server message instead of the toast.
                        activity.appPrefs.removeDate("date_series");
                        activity.updateDateState(activity.appPrefs.getDate("date_series").isEmpty(), "date_series", true);
                        // Hiding the bar does not stop a ramp task already posted by onStart; that
                        // task keeps stepping the hidden bar until 50.
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            MessageHelper.showToast(activity, msg, 0);
                            return;
                        } else {
                            text = activity.getString(R.string.disconnected);
                        }
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
                return;
            // Movies repeat the series steps with the movie key, handler, bar and image view.
            case 2:
                activity.dialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        activity.moviesHandler.postDelayed(new OneUIMoviesProgressTask(this, 1), 10);

                        activity.appPrefs.setCurrentDate("date_movies");
                        activity.updateDateState(activity.appPrefs.getDate("date_movies").isEmpty(), "date_movies", false);
                        text = activity.getString(R.string.connected);
                    } else {
                        activity.appPrefs.removeDate("date_movies");
                        activity.updateDateState(activity.appPrefs.getDate("date_movies").isEmpty(), "date_movies", true);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            MessageHelper.showToast(activity, msg, 0);
                            return;
                        } else {
                            text = activity.getString(R.string.disconnected);
                        }
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
                return;
            // Any mode other than 1 or 2, including 0, is handled as live TV here, even though
            // onStart does nothing for mode 0.
            default:
                activity.dialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // Only the TV branch writes the current counter back into the bar before
                        // the finishing task runs.
                        activity.tvProgressBar.setProgress(activity.tvProgress);
                        activity.tvHandler.postDelayed(new OneUITvProgressTask(this, 1), 10);

                        activity.appPrefs.setCurrentDate("date_tv");
                        activity.updateDateState(activity.appPrefs.getDate("date_tv").isEmpty(), "date_tv", false);
                        text = activity.getString(R.string.connected);
                    } else {
                        activity.appPrefs.removeDate("date_tv");
                        activity.updateDateState(activity.appPrefs.getDate("date_tv").isEmpty(), "date_tv", true);
                        activity.tvProgressBar.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            MessageHelper.showToast(activity, msg, 0);
                            return;
                        } else {
                            text = activity.getString(R.string.disconnected);
                        }
                    }
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
        }
    }

    /**
     * Starts the slow half of the ramp. After 20 ms a mode 0 task adds 1 every 20 ms until the
     * counter reaches 50, about one second from 0. Case 0 changes nothing, and the break and
     * return exits behave the same.
     */
    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                OneUIActivity activity = this.activity;
                activity.dialog.show();
                activity.findViewById(R.id.bt_seriesImg).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new OneUISeriesProgressTask(this, 0), 20);
                break;
            case 2:
                activity = this.activity;
                activity.dialog.show();
                activity.findViewById(R.id.bt_moviesImg).setVisibility(View.VISIBLE);
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                activity.moviesProgress = 0;
                activity.moviesProgressBar.setProgress(0);
                activity.moviesHandler.postDelayed(new OneUIMoviesProgressTask(this, 0), 20);
                return;
            default:
                activity = this.activity;
                activity.dialog.show();
                // TV reveals four extra views, which the TV progress task hides again when the
                // counter reaches 99.
                activity.findViewById(R.id.bt_expired).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.bt_update).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.bt_cancel).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.bt_todayImg).setVisibility(View.VISIBLE);
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                activity.tvProgress = 0;
                activity.tvProgressBar.setProgress(0);
                activity.tvHandler.postDelayed(new OneUITvProgressTask(this, 0), 20);
        }
    }

    /**
     * Persists login details only on status "1" while the activity is live; serverProtocol is
     * received but not stored.
     */
    @Override
    public void onLoginSuccess(String status, String message, String expDate, String isTrial, int activeCon, String createdAt, String maxCon, String username, String password, String port, String httpsPort, String serverProtocol, boolean enabled, String rtmpPort, int timestampNow, String timeNow, String auth, String roles, String url, String apiKey, int limit, String country, String timezone) {
        OneUIActivity activity = this.activity;
        if (!activity.isFinishing() && status.equals("1")) {
            activity.appPrefs.setLoginData(message, expDate, isTrial, activeCon, createdAt, maxCon, username, password, port, httpsPort, enabled, rtmpPort, timestampNow, timeNow, auth, roles, url, apiKey, limit, country, timezone);
            AppPreferences appPrefs = activity.appPrefs;
            // islogged is written through the editor object that AppPreferences holds. apply()
            // saves it asynchronously, so the UI thread is not blocked.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) appPrefs.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
