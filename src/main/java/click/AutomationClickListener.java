package click;

import android.content.SharedPreferences;
import android.view.View;

import app.listeners.ActionHandler;
import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;

// Clicks of the auto-update settings: 0 closes the screen, 1 picks the update interval in hours.
public final class AutomationClickListener implements View.OnClickListener {

    private static final int[] HOURS = {1, 2, 3, 5, 6, 12, 24, 48};

    public final SettingAutomationActivity activity;
    public final int mode;

    public AutomationClickListener(SettingAutomationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        int hours = ((SharedPreferences) activity.preferences.sharedPreferences).getInt("add_data", 5);
        // ActionHandler saves the picked hours as add_data and refreshes the label.
        ActivityTaskHelper.showLimitDialog(activity, "Hours", HOURS, hours, new ActionHandler(activity, 0));
    }
}
