/*
 * Stores a limit chosen by the user and then calls the activity's updateLimitTexts; action 0
 * writes the value as the movie limit and any other action as the live limit, both in the
 * activity's main preferences.
 */
package app.settings.click;

import android.content.SharedPreferences;

import app.shared.LimitListener;

import lantevik.welmetro.activity.setting.SettingGeneralActivity;

public final class LimitChangeListener implements LimitListener {

    public final SettingGeneralActivity activity;
    public final int action;

    public LimitChangeListener(SettingGeneralActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onLimitSelected(int value) {
        switch (action) {
            case 0: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.preferences.editor;
                // The value is stored as given; no range check happens here.
                editor.putInt("movie_limit", value);
                editor.apply();
                activity.updateLimitTexts();
                break;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.preferences.editor;
                editor.putInt("live_limit", value);
                editor.apply();
                activity.updateLimitTexts();
                break;
            }
        }
    }
}
