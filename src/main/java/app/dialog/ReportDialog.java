/*
 * Shows a dialog with a multi-line text box, and on OK sends the trimmed text with the title and
 * the stored account credentials to a fixed endpoint. The request runs on a plain background
 * thread, and the reply is parsed there. The resulting message, or a fixed failure text, is posted
 * back to the main looper as a toast.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media2.ApiRequest;
import app.service.AppPreferences;
import http.RequestParams;
import utils.AppUtils;

// The report dialog of a title: the typed message goes to the vendor panel as post_report with
// the account's user and password; the panel's answer is shown as a toast.
public final class ReportDialog {

    private static final String PANEL_URL = "https://panel.client.example/app/api.php";

    public final Activity activity;

    public ReportDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new dialog and a new EditText, so nothing typed carries over between
     * reports.
     */
    public void show(String title) {
        EditText message = new EditText(activity);
        message.setMinLines(3);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> send(title, message.getText().toString().trim()))
                .show();
    }

    /**
     * Runs on the main thread from the OK button; only the network call and the parsing move to
     * the worker thread.
     */
    private void send(String title, String text) {
        // The text was trimmed in show, so a message of only spaces is rejected here and nothing
        // is sent.
        if (text.isEmpty()) {
            Toast.makeText(activity, "Please enter a message", Toast.LENGTH_SHORT).show();
            return;
        }
        AppPreferences prefs = new AppPreferences(activity);
        // The body is built on the main thread before the worker starts, so the credentials are
        // those stored at the moment OK was pressed.
        RequestParams body = new ApiRequest(activity, 17).buildReportBody("post_report", title, text, prefs.getUsername(), prefs.getPassword());
        new Thread(() -> {
            // The network call must stay off the main thread; this worker has no cancellation, so
            // it still runs if the activity closes.
            String reply = AppUtils.postRequest(PANEL_URL, body);
            String msg;
            try {
                // The reply must be a JSON object whose LANTEVIK_APP array has a first element
                // with a MSG string; a null reply, a parse error, an empty array or a missing key
                // all fall to the catch.
                JSONArray list = new JSONObject(reply).getJSONArray("LANTEVIK_APP");
                msg = list.getJSONObject(0).getString("MSG");
            } catch (Exception e) {
                msg = "The report could not be sent";
            }
            // The lambda below needs an effectively final variable, and msg is assigned in two
            // branches.
            String shown = msg;
            // Toasts must be shown from the main thread, so the message is posted to the main
            // looper rather than shown on the worker.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
