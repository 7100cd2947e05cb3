/*
 * Edits general playback and list options. onCreate fills three checkboxes and a user-agent field
 * from two stores. AppPreferences supplies EPG autoplay, the intro flag and the user agent, while
 * the primary preferences of an AdLoader built with 22 supply is_categories_order. The save
 * button's GeneralSettingsClickListener receives the edit text and all three checkboxes. The two
 * limit buttons use GeneralClickListener codes 1 and 2, and updateLimitTexts redraws both counts.
 * For a playlist login the limit buttons and the EPG checkbox are hidden.
 */
package lantevik.welmetro.activity.setting;

import app.licensing.LicenseActivity;

import lantevik.welmetro.storage.AdLoader;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.service.AppPreferences;

import click.GeneralClickListener;
import app.settings.click.GeneralSettingsClickListener;

import utils.AppUtils;

import lantevik.welmetro.R;

public class SettingGeneralActivity extends LicenseActivity {

    public AppPreferences preferences;
    /**
     * A second preference store, read through its primary field; only the category-order checkbox
     * depends on it.
     */
    public AdLoader categoryPreferences;
    public TextView movieLimitText, liveLimitText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_general;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyTheme(this);
        AppUtils.applyLanguage(this);
        AppUtils.applyFullScreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        Boolean tvMode = AppUtils.isTvBox(this);

        findViewById(R.id.ib_back).setOnClickListener(new GeneralClickListener(this, 0));
        if(Boolean.TRUE.equals(tvMode)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        preferences = new AppPreferences(this);
        categoryPreferences = new AdLoader(this, 22);

        movieLimitText = findViewById(R.id.tv_movie_limit);
        liveLimitText = findViewById(R.id.tv_live_limit);

        CheckBox autoPlayEPGCheckbox = findViewById(R.id.cb_epg);
        autoPlayEPGCheckbox.setChecked(((SharedPreferences) preferences.sharedPreferences).getBoolean("is_autoplay_epg", false));

        CheckBox lastOrderCheckbox = findViewById(R.id.cb_order);
        // The value is read from categoryPreferences.primary, not from
        // preferences.sharedPreferences, so saving it must target that same store.
        lastOrderCheckbox.setChecked(((SharedPreferences) categoryPreferences.primary).getBoolean("is_categories_order", false));

        CheckBox channelOrderCheckbox = findViewById(R.id.cb_channel_orders);
        channelOrderCheckbox.setChecked(preferences.isIntroEnabled());

        EditText urlEditText = findViewById(R.id.et_urls);
        urlEditText.setText(preferences.getUserAgent());

        findViewById(R.id.bt_movie_limit).setOnClickListener(new GeneralClickListener(this, 1));
        findViewById(R.id.bt_live_limit).setOnClickListener(new GeneralClickListener(this, 2));

        // The listener is given the views, not their values, so it sees whatever the user changed
        // before pressing save.
        findViewById(R.id.bt_save).setOnClickListener(new GeneralSettingsClickListener(this, urlEditText, autoPlayEPGCheckbox, lastOrderCheckbox, channelOrderCheckbox,0));

        updateLimitTexts();

        // Hiding only sets GONE. The views keep the values loaded above, and the save listener
        // still receives autoPlayEPGCheckbox.
        if(preferences.getLoginType().equals("playlist")) {
            findViewById(R.id.bt_movie_limit).setVisibility(View.GONE);
            findViewById(R.id.bt_live_limit).setVisibility(View.GONE);
            autoPlayEPGCheckbox.setVisibility(View.GONE);
        }

        if(Boolean.TRUE.equals(tvMode)) {
            findViewById(R.id.cb_epg).requestFocus();
        }
    }

    /**
     * Called once from onCreate and public, so it can refresh both labels after a limit changes.
     */
    public final void updateLimitTexts() {
        // Both keys default to 20, so with nothing stored each label shows "20".
        movieLimitText.setText(String.valueOf(((SharedPreferences) preferences.sharedPreferences).getInt("movie_limit", 20)));
        liveLimitText.setText(String.valueOf(((SharedPreferences) preferences.sharedPreferences).getInt("live_limit", 20)));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showMenu(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
