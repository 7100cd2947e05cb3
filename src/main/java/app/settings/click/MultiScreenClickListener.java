/*
 * Serves two buttons of the multi-screen settings screen: action 0 acts like the back key, and any
 * other action hands a new AdRequestBuilder built with code 12 to ActivityTaskHelper.execute for
 * the activity.
 */
package app.settings.click;

import android.view.View;

import builder.AdRequestBuilder;

import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;

import helpers.ActivityTaskHelper;

public final class MultiScreenClickListener implements View.OnClickListener {

    public final SettingMultiScreenActivity activity;
    public final int action;

    public MultiScreenClickListener(SettingMultiScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            default:
                // A new builder object is created on every click.
                ActivityTaskHelper.execute(
                        activity,
                        new AdRequestBuilder(activity, 12)
                );
                break;
        }
    }
}
