/*
 * Handles the theme buttons of the UI settings screen: action 0 closes it, and actions 1, 2 and 3
 * apply theme pages 0, 2 and 3, while any other value applies page 1.
 */
package app.settings.click;

import android.view.View;

import lantevik.welmetro.activity.setting.SettingUIActivity;

public final class UiThemeClickListener implements View.OnClickListener {

    public final SettingUIActivity activity;
    public final int action;

    public UiThemeClickListener(SettingUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // A theme is applied only when it differs from the current page, so tapping the
                // active theme does nothing; only page 0 passes false as the first argument.
                if (activity.themeEngine.getThemePage() != 0) {
                    activity.applyTheme(false, 0);
                }
                break;
            case 2:
                if (activity.themeEngine.getThemePage() != 2) {
                    activity.applyTheme(true, 2);
                }
                break;
            case 3:
                if (activity.themeEngine.getThemePage() != 3) {
                    activity.applyTheme(true, 3);
                }
                break;
            default:
                if (activity.themeEngine.getThemePage() != 1) {
                    activity.applyTheme(true, 1);
                }
                break;
        }
    }
}
