// Stand-in for a renamed library internal: a chrome client that shows page-load progress in a bar.
package web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public class ProgressChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;
    public final int kind;

    public ProgressChromeClient(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(newProgress);
        // The bar shows while the page loads and hides once it is complete.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
