/*
 * Handles the format screen's buttons: action 0 closes the activity, while 1, 2 and any other
 * value set its liveFormat field to 0, 1 and 2.
 */
package app.settings.click;

import android.view.View;

import lantevik.welmetro.activity.setting.SettingFormatActivity;

public final class SettingFormatClickListener implements View.OnClickListener {

    public final SettingFormatActivity activity;
    public final int action;

    public SettingFormatClickListener(SettingFormatActivity activity, int action) {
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
                // Only the field changes here; nothing is saved to preferences by this listener.
                activity.liveFormat = 0;
                break;
            case 2:
                activity.liveFormat = 1;
                break;
            default:
                activity.liveFormat = 2;
                break;
        }
    }
}
