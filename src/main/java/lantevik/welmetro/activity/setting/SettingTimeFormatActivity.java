/*
 * Chooses between two time formats. onCreate copies AppPreferences.is24Hour into is24Hour and
 * checks RB_Live_2 when it is true, otherwise RB_Live_1. The two buttons report through
 * TimeFormatClickListener codes 1 and 2, and save passes the same AppPreferences to
 * ClickActionHandler code 4.
 */
package lantevik.welmetro.activity.setting;

import app.licensing.LicenseActivity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import app.callbacks.ClickActionHandler;

import app.service.AppPreferences;

import app.settings.click.TimeFormatClickListener;

import utils.AppUtils;

import lantevik.welmetro.R;

public class SettingTimeFormatActivity extends LicenseActivity {

    /**
     * Defaults to true but is always overwritten with the stored preference in onCreate before the
     * radio group is set.
     */
    public boolean is24Hour = true;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_time_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyTheme(this);
        AppUtils.applyLanguage(this);
        AppUtils.applyFullScreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.ib_back).setOnClickListener(new TimeFormatClickListener(this, 0));
        if(AppUtils.isTvBox(this)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        AppPreferences preferences = new AppPreferences(this);

        RadioGroup radioGroup = findViewById(R.id.language_selection);
        is24Hour = preferences.is24Hour();
        // Example: a stored 24-hour setting checks RB_Live_2; a false value checks RB_Live_1.
        if (is24Hour) {
            radioGroup.check(R.id.RB_Live_2);
        } else {
            radioGroup.check(R.id.RB_Live_1);
        }
        findViewById(R.id.RB_Live_1).setOnClickListener(new TimeFormatClickListener(this, 1));
        findViewById(R.id.RB_Live_2).setOnClickListener(new TimeFormatClickListener(this, 2));

        findViewById(R.id.bt_save).setOnClickListener(new ClickActionHandler(this, 4, preferences));
    }

    /**
     * Back finishes the screen and home opens the app menu on ACTION_DOWN; other keys go to the
     * default handling.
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
