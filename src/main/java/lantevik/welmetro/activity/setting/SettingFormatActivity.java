/*
 * Lets the user pick one of three live formats. onCreate reads live_format into liveFormat and
 * checks the matching radio button. Each button reports through SettingFormatClickListener codes 1
 * to 3, and the save button hands the same AppPreferences to a ClickActionHandler.
 */
package lantevik.welmetro.activity.setting;

import app.licensing.LicenseActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import app.callbacks.ClickActionHandler;

import app.service.AppPreferences;

import app.settings.click.SettingFormatClickListener;

import utils.AppUtils;

import lantevik.welmetro.R;

public class SettingFormatActivity extends LicenseActivity {

    /**
     * Starts at 0 and is replaced in onCreate with the stored value before any button is checked.
     */
    public int liveFormat = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_format;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.applyTheme(this);
        AppUtils.applyLanguage(this);
        AppUtils.applyFullScreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.ib_back).setOnClickListener(new SettingFormatClickListener(this, 0));
        if(AppUtils.isTvBox(this)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        AppPreferences preferences = new AppPreferences(this);

        RadioGroup radioGroup = findViewById(R.id.language_selection);
        liveFormat = ((SharedPreferences) preferences.sharedPreferences).getInt("live_format", 0);
        // Stored 1 selects RB_Live_2 and stored 2 selects RB_Live_3. Any other value, including
        // the default 0 or a stray 7, falls through to RB_Live_1.
        if (liveFormat == 1) {
            radioGroup.check(R.id.RB_Live_2);
        } else if (liveFormat == 2) {
            radioGroup.check(R.id.RB_Live_3);
        } else {
            radioGroup.check(R.id.RB_Live_1);
        }
        findViewById(R.id.RB_Live_1).setOnClickListener(new SettingFormatClickListener(this, 1));
        findViewById(R.id.RB_Live_2).setOnClickListener(new SettingFormatClickListener(this, 2));
        findViewById(R.id.RB_Live_3).setOnClickListener(new SettingFormatClickListener(this, 3));

        // The save handler gets the AppPreferences instance created above instead of opening its
        // own.
        findViewById(R.id.bt_save).setOnClickListener(new ClickActionHandler(this, 2, preferences));
    }

    /**
     * Back finishes and home shows the app menu on ACTION_DOWN; all other keys go to super.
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
