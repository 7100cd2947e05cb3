/*
 * Shows the message of the notification chosen by AppConstants.selectedNotification as HTML in a
 * WebView on a landscape screen. The message is wrapped in styling that forces white 15px text.
 * When the is_rtl preference is true, the wrapper is a full html and body document with dir="rtl".
 * The page is loaded on a transparent background, and on TV boxes the WebView takes focus for
 * remote navigation.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.licensing.LicenseActivity;

import format.ViewInflater;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import lantevik.welmetro.R;

import app.shared.ActivityInitializer;

import utils.AppUtils;

import config.AppConstants;

import app.item.NotificationItem;

public class NotificationsWebActivity extends LicenseActivity {

    public static final int landscapeOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_personal_notification_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(landscapeOrientation);
        AppUtils.applyTheme(this); //Theme
        AppUtils.applyLocale(this); //Language locale
        AppUtils.applyWindowSettings(this);

        findViewById(R.id.main_layout).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.iv_back_page).setOnClickListener(new ClickHandler(this, 14));
        if (AppUtils.isTvBox(this)){
            findViewById(R.id.iv_back_page).setVisibility(View.GONE);
        }

        WebView web = findViewById(R.id.webView_notification);
        // JavaScript is turned on, so scripts inside a notification message run in this view.
        web.getSettings().setJavaScriptEnabled(true);

        String html_data;
        try {
            // Any failure while reading the selected item, such as an index outside the list or an
            // element that is not a NotificationItem, falls back to an empty message, so only the
            // styled wrapper is loaded.
            html_data = ((NotificationItem) AppConstants.notifications.get(AppConstants.selectedNotification)).message;
        } catch (Exception e) {
            e.printStackTrace();
            html_data = "";
        }
        String end_html = "</div>";
        String start_html;
        new ActivityInitializer(this);
        SharedPreferences sharedPreferences = getSharedPreferences("welmetro_sph", MODE_PRIVATE);
        sharedPreferences.edit();
        boolean is_rtl = sharedPreferences.getBoolean("is_rtl", false);
        // For left-to-right text only style tags and a div go around the message; the
        // right-to-left case adds the html and body elements and closes them in end_html.
        // buildHtml receives start, message and end in that order.
        if (Boolean.FALSE.equals(is_rtl)){
            start_html = "<style> body{color:#fff !important;}</style><style type=\"text/css\">body{font-size:15px;}</style><div>";
        }else {
            start_html = "<html dir=\"rtl\" lang=\"\"><body><style> body{color:#fff !important;}</style><style type=\"text/css\">body{font-size:15px;}</style><div>";
            end_html = "</div></body></html>";
        }
        String htmlString = ViewInflater.buildHtml(start_html, html_data, end_html);
        web.setScrollbarFadingEnabled(true);
        // Color 0 is fully transparent, so the activity background shows behind the white text.
        web.setBackgroundColor(0);
        // Loaded with an empty base URL and no history URL as UTF-8 text/html.
        web.loadDataWithBaseURL("", htmlString, "text/html",  "utf-8", null);

        if (AppUtils.isTvBox(this)) {
            web.requestFocus();
        }
    }

    /**
     * Only key-down events for back and home are handled here; other keys reach the superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        //Handle back and home keys
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    //close activity on back key
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    //go to home on home key
                    AppUtils.goHome(this);
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
