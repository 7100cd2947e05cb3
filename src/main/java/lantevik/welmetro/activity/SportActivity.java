/*
 * Shows a sports guide web widget in a JavaScript-enabled WebView. The widget URL passes through
 * HttpClient.hostOverride before loading. Back steps through the page history and finishes the
 * screen only when there is none left.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.callbacks.UrlOverrideClient;

import androidx.appcompat.app.AppCompatActivity;

import lantevik.welmetro.R;

import utils.AppUtils;

/**
 * Extends AppCompatActivity directly, unlike the other screens in this document, so it sets its
 * own content view.
 */
public class SportActivity extends AppCompatActivity {

    public WebView webView;
    public FrameLayout emptyContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupScreen(this);
        AppUtils.setupLayout(this);

        // Must run before findViewById, or the view lookups below return null.
        setContentView(R.layout.activity_sports);

        emptyContainer = findViewById(R.id.linear_empty);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new UrlOverrideClient(0));
        webView.loadUrl(http.HttpClient.hostOverride("https://www.tvsportguide.com/widget/YOUR_WIDGET_ID/?heading=Events&border_color=blue&autoscroll=1"));
    }

    /**
     * On ACTION_DOWN, back first walks the WebView history and finishes only when it cannot go
     * back. Both back and home are consumed.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
