/*
 * Reads the current recents limit from shared preferences and opens a picker whose choice goes to
 * a LimitChangeListener.
 */
package click;

import android.content.SharedPreferences;
import android.view.View;

import app.settings.click.LimitChangeListener;
import helpers.ActivityTaskHelper;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;

// Clicks of the general settings: 0 closes the screen, 1 picks the movie recents limit, 2 the
// live recents limit.
public final class GeneralClickListener implements View.OnClickListener {

    /**
     * The choices offered in the limit picker.
     */
    private static final int[] LIMITS = {10, 20, 30, 40, 50, 100};

    public final SettingGeneralActivity activity;
    public final int mode;

    public GeneralClickListener(SettingGeneralActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        // Any mode other than 1 falls to live_limit, so the picker title and listener kind (1
        // gives 0, any other gives 1) follow the same split.
        String key = mode == 1 ? "movie_limit" : "live_limit";
        // A never-saved key yields 20, which is one of LIMITS.
        int current = ((SharedPreferences) activity.preferences.sharedPreferences).getInt(key, 20);
        ActivityTaskHelper.showLimitDialog(activity, key.equals("movie_limit") ? "Movies" : "Live TV", LIMITS, current,
                new LimitChangeListener(activity, mode == 1 ? 0 : 1));
    }
}
