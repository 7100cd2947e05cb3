/*
 * Shows the landscape settings screen for interface options. It loads stored preference values
 * into a set of checkboxes and hides some of them depending on the device type, the download
 * setting, the login type and the stored theme number. The save button gets every checkbox through
 * UiSaveClickListener, and theme entries and tabs get UiThemeClickListener instances. applyTheme
 * stores the chosen mode and page in the ThemeEngine, sets AppConstants.needRestart and recreates
 * the activity. Because of that recreate, onCreate runs again and paints the tab highlight from
 * the newly saved page.
 */
package lantevik.welmetro.activity.setting;

import app.licensing.LicenseActivity;

import helpers.ActivityTaskHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;

import app.service.AppPreferences;

import app.settings.click.UiThemeClickListener;
import app.settings.click.UiSaveClickListener;

import utils.AppUtils;

import config.AppConstants;

import compat.ColorCompat;

import lantevik.welmetro.R;

public class SettingUIActivity extends LicenseActivity {

    public static final int defaultPage = 0;
    /**
     * Created in onCreate and read by applyTheme, so applyTheme can only be called after onCreate
     * has run.
     */
    public ThemeEngine themeEngine;
    public AppPreferences appSettings;
    public TextView tabOne, tabTwo, tabThree, tabFour;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locks the screen to landscape, which matches the layout of the tab row and the option
        // list.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.initWindow(this);
        AppUtils.initSystemBars(this);
        AppUtils.initScreenMode(this);

        findViewById(R.id.coordinatorLayout).setBackgroundResource(AppUtils.getBackgroundRes(this));

        // Compared with Boolean.TRUE.equals below, so a null result counts as not a TV box and
        // keeps the theme entry visible.
        final Boolean isTv = AppUtils.isTvBox(this);

        themeEngine = new ThemeEngine(this);
        // The listener is attached before the visibility check, so on a TV box it stays attached
        // but its view is GONE and cannot be reached.
        findViewById(R.id.ll_theme).setOnClickListener(new UiThemeClickListener(this, 0));
        if (Boolean.TRUE.equals(isTv)){
            findViewById(R.id.ll_theme).setVisibility(View.GONE);
        }

        appSettings = new AppPreferences(this);

        CheckBox switch_shimmer_home = findViewById(R.id.switch_shimmer_home);
        CheckBox switch_shimmer_vod_details = findViewById(R.id.switch_shimmer_vod_details);
        switch_shimmer_home.setChecked(appSettings.isShimmerHome());
        switch_shimmer_vod_details.setChecked(appSettings.isShimmerDetails());

        CheckBox switch_card_title = findViewById(R.id.switch_card_title);
        // Each boolean key defaults to true, so a fresh install shows these options checked until
        // the user saves otherwise.
        switch_card_title.setChecked(((SharedPreferences) appSettings.sharedPreferences).getBoolean("ui_card_title", true));

        CheckBox switch_cast = findViewById(R.id.switch_cast);
        switch_cast.setChecked(((SharedPreferences) appSettings.sharedPreferences).getBoolean("ui_cast", true));

        CheckBox switch_download = findViewById(R.id.switch_download);
        switch_download.setChecked(((SharedPreferences) appSettings.sharedPreferences).getBoolean("ui_download", true));
        // The switch is still read and handed to the save listener when hidden, so its stored
        // value is kept rather than dropped.
        if (!appSettings.isDownloadEnabled()) {
            switch_download.setVisibility(View.GONE);
        }

        // The stored theme number defaults to 0 when unset and controls two things below: the snow
        // switch is shown only for theme 6, and the cast label is shown for themes 1, 4, 5, 6 and
        // 7.
        final int theme = ((SharedPreferences) appSettings.sharedPreferences).getInt("is_theme", 0);
        CheckBox switch_snow = findViewById(R.id.switch_snow);
        switch_snow.setChecked(((SharedPreferences) appSettings.sharedPreferences).getBoolean("switch_snow_fall", true));
        if (theme == 6) {
            switch_snow.setVisibility(View.VISIBLE);
        } else {
            switch_snow.setVisibility(View.GONE);
        }

        CheckBox switch_audio_track = findViewById(R.id.switch_audio_track);
        CheckBox switch_exo_nightMode = findViewById(R.id.switch_exo_nightMode);
        // The audio-track switch reads "ui_player_subtitle" and the night-mode switch reads
        // "ui_player_vr", so any change to these keys must match what the save listener writes.
        switch_audio_track.setChecked(((SharedPreferences) appSettings.sharedPreferences).getBoolean("ui_player_subtitle", true));
        switch_exo_nightMode.setChecked(((SharedPreferences) appSettings.sharedPreferences).getBoolean("ui_player_vr", true));

        // The checkboxes are passed by position, so this order must match the constructor
        // parameters of UiSaveClickListener or values would be saved under the wrong setting.
        findViewById(R.id.ll_save).setOnClickListener(new UiSaveClickListener(this,
                switch_card_title,switch_download,switch_cast,
                switch_shimmer_home,switch_shimmer_vod_details,
                switch_audio_track,switch_exo_nightMode,switch_snow
        ));

        // For the "playlist" login type the details shimmer switch is hidden, while its stored
        // value is still passed to the save listener above.
        if (appSettings.getLoginType().equals("playlist")){
            switch_shimmer_vod_details.setVisibility(View.GONE);
        }

        // Sets the initial focus for key navigation: the cast label when it is visible, otherwise
        // the card-title switch, so focus never starts on a hidden view.
        if (theme == 1 || theme == 4 || theme == 5 || theme == 6 || theme == 7) {
            findViewById(R.id.tv_cast).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_cast).requestFocus();
        }else {
            findViewById(R.id.tv_cast).setVisibility(View.GONE);
            findViewById(R.id.switch_card_title).requestFocus();
        }

        // Initialize TextViews
        tabOne = findViewById(R.id.tab_one);
        tabTwo = findViewById(R.id.tab_two);
        tabFour = findViewById(R.id.tab_four);
        tabThree = findViewById(R.id.tab_three);

        // Set OnClickListeners for each tab
        tabOne.setOnClickListener(new UiThemeClickListener(this, 1));
        tabTwo.setOnClickListener(new UiThemeClickListener(this, 2));
        tabThree.setOnClickListener(new UiThemeClickListener(this, 3));
        tabFour.setOnClickListener(new UiThemeClickListener(this, 4));

        // Update tab appearance based on the saved theme page
        switch (themeEngine.getThemePage()) {
            case 0:
                tabOne.setBackgroundResource(R.drawable.card_tab_selector);
                tabTwo.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabThree.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabFour.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabOne.setTextColor(ColorCompat.getColor(this, R.color.colorPrimaryDark));
                tabTwo.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabThree.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabFour.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                break;
            case 1:
                tabOne.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabTwo.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabThree.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabFour.setBackgroundResource(R.drawable.card_tab_selector);
                tabOne.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabTwo.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabThree.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabFour.setTextColor(ColorCompat.getColor(this, R.color.colorPrimaryDark));
                break;
            case 2:
                tabOne.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabTwo.setBackgroundResource(R.drawable.card_tab_selector);
                tabThree.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabFour.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabOne.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabTwo.setTextColor(ColorCompat.getColor(this, R.color.colorPrimaryDark));
                tabThree.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabFour.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                break;
            case 3:
                tabOne.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabTwo.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabThree.setBackgroundResource(R.drawable.card_tab_selector);
                tabFour.setBackgroundResource(R.drawable.card_tab_diss_selector);
                tabOne.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabTwo.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                tabThree.setTextColor(ColorCompat.getColor(this, R.color.colorPrimaryDark));
                tabFour.setTextColor(ActivityTaskHelper.resolveTextColor(this));
                break;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_ui;
    }

    /**
     * Saves the mode before the page and sets the restart flag before recreate, so the new
     * activity instance already reads both values when it rebuilds the tabs.
     */
    public final void applyTheme(Boolean isDark, int page) {
        themeEngine.setThemeMode(isDark);
        themeEngine.setThemePage(page);
        AppConstants.needRestart = true;
        recreate();
    }

}
