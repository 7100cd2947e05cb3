/*
 * Configures the multi-screen view. onCreate loads the is_screen checkbox, which defaults to
 * checked, and calls updateScreenImage to show a preview picture chosen from screen_data. The
 * preview button goes to MultiScreenClickListener code 1. Save goes to ClickActionHandler code 3,
 * which receives the checkbox view itself. preferences stays in a field because updateScreenImage
 * reads it again on later calls.
 */
package lantevik.welmetro.activity.setting;

import app.licensing.LicenseActivity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.callbacks.ClickActionHandler;

import app.service.AppPreferences;

import app.settings.click.MultiScreenClickListener;

import utils.AppUtils;

import lantevik.welmetro.R;

public class SettingMultiScreenActivity extends LicenseActivity {

    public AppPreferences preferences;
    /**
     * Preview image whose drawable is swapped by updateScreenImage whenever the stored layout is
     * re-read.
     */
    public ImageView screenImage;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_multi_screen;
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

        findViewById(R.id.ib_back).setOnClickListener(new MultiScreenClickListener(this, 0));
        if(Boolean.TRUE.equals(tvMode)) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        }

        preferences = new AppPreferences(this);

        screenImage = findViewById(R.id.iv_screen);

        CheckBox cbScreen = findViewById(R.id.cb_screen_view);
        cbScreen.setChecked(((SharedPreferences) preferences.sharedPreferences).getBoolean("is_screen", true));

        findViewById(R.id.ib_screen).setOnClickListener(new MultiScreenClickListener(this, 1));

        findViewById(R.id.bt_save).setOnClickListener(new ClickActionHandler(this, 3, cbScreen));

        updateScreenImage();

        if(Boolean.TRUE.equals(tvMode)) {
            findViewById(R.id.cb_screen_view).requestFocus();
        }
    }

    /**
     * Maps stored values 1 to 5 onto the five multi_screen drawables. With nothing stored, the
     * default 5 picks multi_screen_5. A value outside 1 to 5 matches no case and leaves the
     * current image as it is.
     */
    public final void updateScreenImage(){
        int screen = ((SharedPreferences) preferences.sharedPreferences).getInt("screen_data", 5);
        switch(screen) {
            case 1:
                screenImage.setImageResource(R.drawable.multi_screen_1);
                break;
            case 2:
                screenImage.setImageResource(R.drawable.multi_screen_2);
                break;
            case 3:
                screenImage.setImageResource(R.drawable.multi_screen_3);
                break;
            case 4:
                screenImage.setImageResource(R.drawable.multi_screen_4);
                break;
            case 5:
                screenImage.setImageResource(R.drawable.multi_screen_5);
                break;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back routes through onBackPressed rather than finish(), so any back handling the
                // activity chain defines runs first; home opens the app menu.
                onBackPressed();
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
