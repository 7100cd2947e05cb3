/*
 * Drives the download UI of the Halloween screen for one content kind picked by mode: series,
 * movies or live TV. onStart shows the dialog, reveals that kind's views and starts a 20 ms loop
 * filling its bar toward 50. onResult then dismisses the dialog, posts a 10 ms loop that carries
 * the same counter on to 100, and records or clears the stored date. All progress state lives on
 * the activity, so this listener and its progress tasks share it only through the activity's
 * fields. It also stores login data when a login callback reports success.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import lantevik.welmetro.activity.ui.HalloweenUIActivity;

public final class HalloweenDateListener implements listeners.LoadListener2, listeners.ProgressListener{
    /**
     * Shared target: each callback here and each progress task it creates reads and writes this
     * activity's counters, bars, handlers and preferences.
     */
    public final HalloweenUIActivity activity;
    // 1: series, 2: movies, anything else: live TV
    public final int mode;

    public HalloweenDateListener(HalloweenUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void doNothing() {}


    /**
     * Result codes: "1" means loaded, "3" means failed with a server message to show as is, and
     * anything else means a connection failure; success must not be null, since equals is called
     * on it.
     */
    @Override
    public void onResult(String success, String message){
        switch (this.mode) {
            case 1: {
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the activity is finishing; everything after only touches the UI while the
                // activity is alive.
                this.activity.progressDialog.dismiss();
                if (!this.activity.isFinishing()) {
                    String toastText;
                    if (success.equals("1")) {
                        // Starts the finishing loop from wherever the loading loop left the shared
                        // counter; from 40, for example, it takes 60 steps of 10 ms to reach 100.
                        this.activity.handlerSeries.postDelayed(new HalloweenSeriesProgressTask(this, 1), 10L);
                        // The date is recorded before updateDownloadView runs, so the view reads
                        // the value just stored.
                        this.activity.sharedPref.setCurrentDate("date_series");
                        this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_series").isEmpty(), "date_series", false);
                        toastText = this.activity.getString(R.string.loaded_successfully);
                    } else {
                        // On failure the stored date is cleared and the view is refreshed with its
                        // error flag set to true, then the bar is hidden.
                        this.activity.sharedPref.removeDate("date_series");
                        this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_series").isEmpty(), "date_series", true);
                        this.activity.progressSeries.setVisibility(View.GONE);
                        // Code "3" shows the server's own message and returns early, skipping the
                        // generic toast below.
                        if (success.equals("3")) {
                            app.message.MessageHelper.showToast(this.activity, message, 0);
                            return;
                        }
                        toastText = this.activity.getString(R.string.err_server_not_connected);
                    }
                    Toast.makeText(this.activity, toastText, 0).show();
                }
                return;
            }
            case 2: {
                this.activity.progressDialog.dismiss();
                if (!this.activity.isFinishing()) {
                    String toastText;
                    if (success.equals("1")) {
                        // If the loading loop has not yet reached 50 it keeps posting too, so both
                        // loops advance the same counter until the loading one stops at 50.
                        this.activity.handlerMovies.postDelayed(new HalloweenMoviesProgressTask(this, 1), 10L);
                        this.activity.sharedPref.setCurrentDate("date_movies");
                        this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", false);
                        toastText = this.activity.getString(R.string.loaded_successfully);
                    } else {
                        this.activity.sharedPref.removeDate("date_movies");
                        this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", true);
                        this.activity.progressMovies.setVisibility(View.GONE);
                        if (success.equals("3")) {
                            app.message.MessageHelper.showToast(this.activity, message, 0);
                            return;
                        }
                        toastText = this.activity.getString(R.string.err_server_not_connected);
                    }
                    Toast.makeText(this.activity, toastText, 0).show();
                }
                return;
            }
            // Live TV branch; it also handles mode 0 and any mode other than 1 or 2.
            default: {
                this.activity.progressDialog.dismiss();
                if (!this.activity.isFinishing()) {
                    String toastText;
                    if (success.equals("1")) {
                        // The live bar is first set to the counter's current value before the
                        // finishing loop takes over; the series and movies branches skip this
                        // step.
                        this.activity.progressLive.setProgress(this.activity.progressLiveCount);
                        this.activity.handlerLive.postDelayed(new HalloweenTvProgressTask(this, 1), 10L);
                        this.activity.sharedPref.setCurrentDate("date_tv");
                        this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", false);
                        toastText = this.activity.getString(R.string.loaded_successfully);
                    } else {
                        this.activity.sharedPref.removeDate("date_tv");
                        this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", true);
                        this.activity.progressLive.setVisibility(View.GONE);
                        if (success.equals("3")) {
                            app.message.MessageHelper.showToast(this.activity, message, 0);
                            return;
                        }
                        toastText = this.activity.getString(R.string.err_server_not_connected);
                    }
                    Toast.makeText(this.activity, toastText, 0).show();
                }
                return;
            }
        }
    }

    /**
     * Prepares the views for a load: mode 0 leaves everything untouched, while the other modes
     * show the dialog, reveal the views for their content kind and start the loading loop from
     * zero.
     */
    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                break;
            case 1:
                this.activity.progressDialog.show();
                this.activity.findViewById(R.id.update_series_view).setVisibility(View.VISIBLE);
                this.activity.progressSeries.setVisibility(View.VISIBLE);
                // Counter and bar are reset together, so a second load starts from 0 rather than
                // from a previous run's 100.
                this.activity.progressSeriesCount = 0;
                this.activity.progressSeries.setProgress(0);
                // The mode 0 task adds 1 every 20 ms and stops at 50, so a full loading fill takes
                // at least 1 second.
                this.activity.handlerSeries.postDelayed(new HalloweenSeriesProgressTask(this, 0), 20L);
                break;
            case 2:
                this.activity.progressDialog.show();
                this.activity.findViewById(R.id.update_movies_view).setVisibility(View.VISIBLE);
                this.activity.progressMovies.setVisibility(View.VISIBLE);
                this.activity.progressMoviesCount = 0;
                this.activity.progressMovies.setProgress(0);
                this.activity.handlerMovies.postDelayed(new HalloweenMoviesProgressTask(this, 0), 20L);
                return;
            default:
                this.activity.progressDialog.show();
                // All four live views are revealed here and hidden again together by the live
                // finishing task when its counter hits 99.
                this.activity.findViewById(R.id.update_live_3).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.update_live_2).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.update_live_1).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.update_live_4).setVisibility(View.VISIBLE);
                this.activity.progressLive.setVisibility(View.VISIBLE);
                this.activity.progressLiveCount = 0;
                this.activity.progressLive.setProgress(0);
                this.activity.handlerLive.postDelayed(new HalloweenTvProgressTask(this, 0), 20L);
                return;
        }
    }

    @Override
    public void onLoginSuccess(String success, String url, String umg, String key, int userId, String package_name,
                                       String email,
                                       String packageId,
                                       String user_email,
                                       String member_since,
                                       String name,
                                       String phone,
                                       boolean isTrial,
                                       String userName,
                                       int status,
                                       String maxConnections,
                                       String id,
                                       String emailVerified,
                                       String role,
                                       String text,
                                       int memberId,
                                       String security_pin,
                                       String isParentPass){
        // Like MovieDataCallback, the login details are saved only when success is "1".
        if (!this.activity.isFinishing() && success.equals("1")) {
            this.activity.sharedPref.setLoginData(url, umg, key, userId, package_name, email, packageId, user_email, member_since, name, isTrial, userName, status, maxConnections, id, emailVerified, role, text, memberId, security_pin, isParentPass);
            // The editor is taken from the preference helper and cast; apply saves the logged-in
            // flag asynchronously, after setLoginData has run, and a failed or late login writes
            // nothing and shows no message.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.activity.sharedPref.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
