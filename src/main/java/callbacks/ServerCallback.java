/*
 * Turns the launcher's two network results into navigation. A config result either lets the
 * launcher route on or shows a message. A login result either saves the account and opens the
 * home, or sends the user to sign in. Both paths hide the progress bar first and stop there if the
 * launcher is already finishing.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import app.service.AppPreferences;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.LauncherActivity;
import listeners.LoadListener2;
import runnables.MessageRunnable;
import utils.AppUtils;

/**
 * The launcher's callback for SeriesSearchTask: onEnd takes the start-up config result (then the
 * launcher routes with open()), onLoginSuccess the login with the saved account (the home on
 * success, else the sign-in screen).
 */
public final class ServerCallback implements LoadListener2 {

    private final LauncherActivity activity;

    public ServerCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    /** "1": the config is stored; "3": the panel refused with message; else it could not be reached. */
    public void onEnd(String result, String message) {
        activity.progressBar.setVisibility(View.GONE);
        // A finishing launcher takes no further navigation or dialogs; the bar is hidden before
        // this check so it never stays visible.
        if (activity.isFinishing()) {
            return;
        }
        if (result.equals("1")) {
            activity.open();
        } else {
            // The panel's own message is used only for result "3" with non-empty text; "3" with an
            // empty message, and every other failure, fall back to the no-connection string.
            String text = result.equals("3") && !message.isEmpty() ? message : activity.getString(R.string.no_internet_connection);
            // Posting through runOnUiThread puts the message on the UI thread whichever thread
            // reports the result.
            activity.runOnUiThread(new MessageRunnable(activity, activity.getString(R.string.app_name_stream), text, 8));
        }
    }

    @Override
    public void onLoginSuccess(String status, String username, String password, String message, int auth, String userStatus,
                               String expDate, String isTrial, String activeCons, String createdAt, String maxConnections,
                               String outputFormats, boolean xui, String version, int revision, String url, String port,
                               String httpsPort, String serverProtocol, String rtmpPort, int timestampNow, String timeNow,
                               String timezone) {
        activity.progressBar.setVisibility(View.GONE);
        if (activity.isFinishing()) {
            return;
        }
        if (status.equals("1")) {
            AppPreferences prefs = new AppPreferences(activity);
            // The account is stored before resumePlayer and the home screen run, so the home opens
            // with it already saved.
            prefs.setLoginData(username, password, message, auth, userStatus, expDate, isTrial, activeCons, createdAt,
                    maxConnections, xui, version, revision, url, port, httpsPort, serverProtocol, rtmpPort,
                    timestampNow, timeNow, timezone);
            activity.resumePlayer();
            AppUtils.openMainScreen(activity);
        } else {
            Toast.makeText(activity, message.isEmpty() ? activity.getString(R.string.no_internet_connection) : message,
                    Toast.LENGTH_SHORT).show();
            // Any status other than "1" ends on the sign-in screen, after a toast whose empty
            // message is replaced by the no-connection text.
            LauncherActivity.openSignIn(activity);
        }
    }
}
