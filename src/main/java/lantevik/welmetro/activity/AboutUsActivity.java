/*
 * Shows an about screen in landscape and fills its text views from AppPreferences' shared
 * preferences, under keys such as "app_author", "app_email" and "app_website". onCreate does all
 * the work once: it sets up the window, background and home button, then sets one text view per
 * key. The version label is a fixed string, not a stored value. Back closes the screen and the
 * Home key opens the exit dialog.
 */
package lantevik.welmetro.activity;

import clicks.ClickHandler;

import app.licensing.LicenseActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import lantevik.welmetro.R;

import app.service.AppPreferences;

import utils.AppUtils;

public class AboutUsActivity extends LicenseActivity {

    public TextView authorText, emailText, websiteText, contactText, descriptionText, versionText;

    public AppPreferences appPreferences;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.initFullScreen(this);
        AppUtils.initWindow(this);
        AppUtils.initSystemUi(this);
        findViewById(R.id.ll_main_bg).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.iv_home).setOnClickListener(new ClickHandler(this, 10));
        // On a device AppUtils reports as a TV box the home button is hidden, so the click handler
        // set above cannot be reached there.
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.iv_home).setVisibility(View.GONE);
        }
        appPreferences = new AppPreferences(this);
        authorText = findViewById(R.id.tv_author);
        emailText = findViewById(R.id.tv_email);
        websiteText = findViewById(R.id.tv_website);
        contactText = findViewById(R.id.tv_contact);
        descriptionText = findViewById(R.id.tv_description);
        versionText = findViewById(R.id.tv_version);

        // The test trims the stored value, but the label shows it untrimmed: "  abc " shows as "
        // abc ", while "   " shows as an empty string. A missing key defaults to "", which also
        // gives an empty label.
        authorText.setText(!((SharedPreferences) appPreferences.sharedPreferences).getString("app_author", "").trim().isEmpty() ?
                ((SharedPreferences) appPreferences.sharedPreferences).getString("app_author", "") : "");
        emailText.setText(!((SharedPreferences) appPreferences.sharedPreferences).getString("app_email", "").trim().isEmpty() ?
                ((SharedPreferences) appPreferences.sharedPreferences).getString("app_email", "") : "");
        websiteText.setText(!((SharedPreferences) appPreferences.sharedPreferences).getString("app_website", "").trim().isEmpty() ?
                ((SharedPreferences) appPreferences.sharedPreferences).getString("app_website", "") : "");
        contactText.setText(!((SharedPreferences) appPreferences.sharedPreferences).getString("app_contact", "").trim().isEmpty() ?
                ((SharedPreferences) appPreferences.sharedPreferences).getString("app_contact", "") : "");
        descriptionText.setText(!((SharedPreferences) appPreferences.sharedPreferences).getString("app_description", "").trim().isEmpty() ?
                ((SharedPreferences) appPreferences.sharedPreferences).getString("app_description", "") : "");
        // This text comes from neither preferences nor package info, so it stays "1.0.0" in every
        // build.
        versionText.setText("1.0.0");
    }

    /**
     * Supplies the layout to LicenseActivity; onCreate sets no content view itself, so its
     * findViewById calls depend on the layout named here.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events for BACK and HOME are consumed; all other keys and actions fall
        // through to the superclass.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
