/*
 * Handles the time format screen's buttons: action 0 closes the activity, 1 clears the is24Hour
 * flag and any other value sets it.
 */
package app.settings.click;

import android.view.View;

import lantevik.welmetro.activity.setting.SettingTimeFormatActivity;

public final class TimeFormatClickListener implements View.OnClickListener {

    public final SettingTimeFormatActivity activity;
    public final int action;

    public TimeFormatClickListener(SettingTimeFormatActivity activity, int action) {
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
                // Only the activity field is set; this listener neither saves it nor closes the
                // screen.
                activity.is24Hour = false;
                break;
            default:
                activity.is24Hour = true;
                break;
        }
    }
}
