/*
 * Shows any web page named by the intent extras "web_url" and "page_title". JavaScript is enabled,
 * and a ProgressChromeClient drives the progress bar. Back walks the page history before leaving
 * the screen, and on a TV box the toolbar menu is hidden and the WebView takes focus.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.licensing.LicenseActivity;

import web.ProgressChromeClient;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callbacks.UrlOverrideClient;

import lantevik.welmetro.R;

import utils.AppUtils;

public class WebActivity extends LicenseActivity {

    public static final int DEFAULT_FLAG = 0;

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupScreen(this);
        AppUtils.setupLayout(this);

        View root = findViewById(R.id.home_main_view);
        root.setBackgroundResource(AppUtils.getBackgroundRes(this));

        Intent intent = getIntent();
        // Both extras are read without defaults, so a missing extra yields null.
        String webUrl = intent.getStringExtra("web_url");
        String pageTitle = intent.getStringExtra("page_title");

        findViewById(R.id.menu_right).setOnClickListener(new ClickHandler(this, 20));
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.menu_right).setVisibility(View.GONE);
        }

        TextView catName = findViewById(R.id.tv_cat_name);
        catName.setText(pageTitle);

        ProgressBar progressBar = findViewById(R.id.progress_bar);

        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new UrlOverrideClient(1));
        // The chrome client receives the progress bar so it can update it while the page loads.
        webView.setWebChromeClient(new ProgressChromeClient(progressBar, 2));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);

        if (AppUtils.isTvBox(this)) {
            webView.requestFocus();
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web_playlist;
    }

    /**
     * Returns to the previous page while the history allows. Otherwise it falls back to the
     * default back behavior.
     */
    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Back is routed through onBackPressed so key presses and system back share the history logic.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
