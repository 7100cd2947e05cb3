/*
 * Shows and edits the auto-update options. onCreate reads three checkbox states and an hour count
 * from the SharedPreferences held by AppPreferences. The checkboxes default to checked and the
 * hours to 5. The save button hands all three checkboxes to a DialogClickListener, and the back
 * and less buttons go to AutomationClickListener codes 0 and 1. updateHoursText re-reads the
 * stored hour value into the label and can be called again after that value changes.
 */
package lantevik.welmetro.activity.setting;

import app.settings.ui.DialogClickListener;

import app.licensing.LicenseActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.service.AppPreferences;

import click.AutomationClickListener;

import utils.AppUtils;

import lantevik.welmetro.R;

public class SettingAutomationActivity extends LicenseActivity {

    public AppPreferences preferences;
    public TextView hoursText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_automation;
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

        findViewById(R.id.ib_back).setOnClickListener(new  AutomationClickListener(this, 0));
        if(Boolean.TRUE.equals(tvMode)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        preferences = new AppPreferences(this);

        hoursText = findViewById(R.id.tv_hours);

        CheckBox checkboxLive = findViewById(R.id.cb_live);
        // The keys auto_update_live, auto_update_movies and auto_update_series all default to
        // true, so with nothing stored all three boxes start checked.
        checkboxLive.setChecked(((SharedPreferences) preferences.sharedPreferences).getBoolean("auto_update_live", true));

        CheckBox checkboxMovie = findViewById(R.id.cb_movies);
        checkboxMovie.setChecked(((SharedPreferences) preferences.sharedPreferences).getBoolean("auto_update_movies", true));

        CheckBox checkboxSeries = findViewById(R.id.cb_series);
        checkboxSeries.setChecked(((SharedPreferences) preferences.sharedPreferences).getBoolean("auto_update_series", true));

        findViewById(R.id.bt_less).setOnClickListener(new AutomationClickListener(this, 1));

        // The listener receives the checkbox views themselves, so it reads their state at the
        // moment of the click, not at creation.
        findViewById(R.id.bt_save).setOnClickListener(new DialogClickListener(
                this, checkboxLive,  checkboxMovie, checkboxSeries,1));

        updateHoursText();

        // With the back button hidden on a TV box, focus starts on the live checkbox so the remote
        // has a place to navigate from.
        if(Boolean.TRUE.equals(tvMode)) {
            findViewById(R.id.cb_live).requestFocus();
        }
    }

    public final void updateHoursText() {
        // Reads add_data with a default of 5, so with nothing stored the label reads "5 Hours".
        int hours = ((SharedPreferences) preferences.sharedPreferences).getInt("add_data", 5);
        String hoursTxt = hours + " Hours";
        hoursText.setText(hoursTxt);
    }

    /**
     * Back finishes the screen and home opens the app menu, both only on ACTION_DOWN; other keys
     * fall through to the default handling.
     */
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
