/*
 * Shows a fixed HTML string in a WebView inside a dialog titled by the caller; the page is built
 * from a constant, so nothing is fetched to display it, and the OK button only dismisses.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.WebView;

// The open-source licences page of the settings: a web view in a dialog with a close button.
public final class WebViewDialog {

    /**
     * Plain HTML kept as a string constant; the address in it is text only, not a link.
     */
    private static final String LICENCES = "<html><body>"
            + "<h3>Apache License 2.0</h3><p>AndroidX, Material Components, OkHttp, Okio, Gson, Guava,"
            + " RxJava, Apache Commons Net, ExoPlayer / Media3.</p>"
            + "<p>https://www.apache.org/licenses/LICENSE-2.0</p></body></html>";

    public final Activity activity;

    public WebViewDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title) {
        WebView webView = new WebView(activity);
        // With a null base URL the content is loaded inline from the string, using the given MIME
        // type and encoding.
        webView.loadDataWithBaseURL(null, LICENCES, "text/html", "UTF-8", null);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
