/*
 * Callback for the movie screen that runs a download-progress flow for live TV, series or movies
 * chosen by mode, and also receives image load and login results. onStart reveals the chosen views
 * and starts a loading loop; onResult dismisses the dialog, then starts the finishing loop or
 * clears the stored date, and shows a toast. The loops read and write counters held on the
 * activity, so this callback and its tasks share state only through those fields. showErrorDialog
 * and onSuccess both hide the loading view once an image load ends.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import lantevik.welmetro.activity.ui.MovieUIActivity;

public final class MovieDataCallback implements listeners.ProgressListener, imaging.DataLoadListener, listeners.LoadListener2{
    public final MovieUIActivity activity;
    // 0: live TV, 3: no progress, 4: series, anything else: movies
    public final int mode;

    public MovieDataCallback(MovieUIActivity movieUiActivity, final int mode) {
        this.mode = mode;
        this.activity = movieUiActivity;
    }

    private void doNothing() {}

    @Override
    public void onResult(String success, String message){
        // Mode 3 has no branch of its own here, so its results land in the movies branch below.
        switch (this.mode) {
        case 0:
            this.activity.progressDialog.dismiss();
            if (!this.activity.isFinishing()) {
                String toastText;
                if (success.equals("1")) {
                    // Syncs the live bar to the current counter before the live finishing loop
                    // takes over from that value.
                    this.activity.progressLive.setProgress(this.activity.progressLiveCount);
                    // The finishing task carries the counter on to 100 at 10 ms a step; from 50,
                    // for example, that is 50 steps, about half a second.
                    this.activity.handlerLive.postDelayed(new MovieProgressTask(this, 1), 10L);
                    this.activity.sharedPref.setCurrentDate("date_tv");
                    // The first argument is whether the stored date is empty after setCurrentDate;
                    // the last is the error flag, false on success and true on failure.
                    this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", false);
                    toastText = this.activity.getString(R.string.loaded_successfully);
                } else {
                    this.activity.sharedPref.removeDate("date_tv");
                    this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_tv").isEmpty(), "date_tv", true);
                    this.activity.progressLive.setVisibility(View.GONE);
                    // Code "3" toasts the server message verbatim and returns, so only other
                    // failure codes get the generic server-not-connected text.
                    if (success.equals("3")) {
                        app.message.MessageHelper.showToast(this.activity, message, 0);
                        return;
                    }
                    toastText = this.activity.getString(R.string.err_server_not_connected);
                }
                Toast.makeText(this.activity, toastText, 0).show();
            }
            return;
        case 4:
            this.activity.progressDialog.dismiss();
            if (!this.activity.isFinishing()) {
                String toastText;
                if (success.equals("1")) {
                    // Series use a separate handler and task type; their counter is
                    // seriesProgress, reset in onStart.
                    this.activity.seriesHandler.postDelayed(new MovieSeriesProgressTask(this, 1), 10L);
                    this.activity.sharedPref.setCurrentDate("date_series");
                    this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_series").isEmpty(), "date_series", false);
                    toastText = this.activity.getString(R.string.loaded_successfully);
                } else {
                    this.activity.sharedPref.removeDate("date_series");
                    this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_series").isEmpty(), "date_series", true);
                    this.activity.seriesProgressBar.setVisibility(View.GONE);
                    if (success.equals("3")) {
                        app.message.MessageHelper.showToast(this.activity, message, 0);
                        return;
                    }
                    toastText = this.activity.getString(R.string.err_server_not_connected);
                }
                Toast.makeText(this.activity, toastText, 0).show();
            }
            return;
        default:
            this.activity.progressDialog.dismiss();
            if (!this.activity.isFinishing()) {
                String toastText;
                if (success.equals("1")) {
                    this.activity.moviesHandler.postDelayed(new MovieMoviesProgressTask(this, 1), 10L);
                    this.activity.sharedPref.setCurrentDate("date_movies");
                    this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", false);
                    toastText = this.activity.getString(R.string.loaded_successfully);
                } else {
                    this.activity.sharedPref.removeDate("date_movies");
                    this.activity.updateDownloadView(this.activity.sharedPref.getDate("date_movies").isEmpty(), "date_movies", true);
                    this.activity.moviesProgressBar.setVisibility(View.GONE);
                    if (success.equals("3")) {
                        app.message.MessageHelper.showToast(this.activity, message, 0);
                        return;
                    }
                    toastText = this.activity.getString(R.string.err_server_not_connected);
                }
                Toast.makeText(this.activity, toastText, 0).show();
            }
        }
    }

    @Override
    public void onStart() {
        // Mode 3 shows nothing and starts no loop; every other mode shows the dialog, makes its
        // views visible and restarts its loading loop from 0.
        switch (this.mode) {
        case 0:
            this.activity.progressDialog.show();
            this.activity.findViewById(R.id.update_live_3).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.update_live_2).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.update_live_1).setVisibility(View.VISIBLE);
            this.activity.findViewById(R.id.update_live_4).setVisibility(View.VISIBLE);
            this.activity.progressLive.setVisibility(View.VISIBLE);
            // Counter and bar are reset together, so a repeated load starts from 0, not from where
            // the last finishing loop stopped.
            this.activity.progressLiveCount = 0;
            this.activity.progressLive.setProgress(0);
            // Loading task for live TV: one step every 20 ms, up to 50.
            this.activity.handlerLive.postDelayed(new MovieProgressTask(this, 0), 20L);
            return;
        case 3:
            break;
        case 4:
            this.activity.progressDialog.show();
            // Series and movies each reveal one image view, where live TV reveals four.
            this.activity.findViewById(lantevik.welmetro.R.id.bt_seriesImg).setVisibility(View.VISIBLE);
            this.activity.seriesProgressBar.setVisibility(View.VISIBLE);
            this.activity.seriesProgress = 0;
            this.activity.seriesProgressBar.setProgress(0);
            this.activity.seriesHandler.postDelayed(new MovieSeriesProgressTask(this, 0), 20L);
            break;
        default:
            this.activity.progressDialog.show();
            this.activity.findViewById(lantevik.welmetro.R.id.bt_moviesImg).setVisibility(View.VISIBLE);
            this.activity.moviesProgressBar.setVisibility(View.VISIBLE);
            this.activity.moviesProgress = 0;
            this.activity.moviesProgressBar.setProgress(0);
            this.activity.moviesHandler.postDelayed(new MovieMoviesProgressTask(this, 0), 20L);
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
                                String isParentPass) {
        // Login data is stored only when the activity is alive and success is exactly "1"; any
        // other value writes nothing and shows nothing.
        if (!this.activity.isFinishing() && success.equals("1")) {
            this.activity.sharedPref.setLoginData(url, umg, key, userId, package_name, email, packageId, user_email, member_since, name, isTrial, userName, status, maxConnections, id, emailVerified, role, text, memberId, security_pin, isParentPass);
            // The editor comes from the preference helper; apply commits the logged-in flag
            // asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.activity.sharedPref.editor;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public void showErrorDialog(Exception e) {
        this.activity.findViewById(R.id.movie_ui_loading).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        // The activity's onImageLoaded runs before the loading view is hidden.
        MovieUIActivity.onImageLoaded(this.activity);
        this.activity.findViewById(R.id.movie_ui_loading).setVisibility(View.GONE);
    }
}
