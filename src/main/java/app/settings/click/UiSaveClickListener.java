/*
 * Saves the UI settings screen in one click: it hides the content and shows the loader, writes the
 * eight checkbox states to the activity's preferences in four groups, marks the UI settings as
 * changed through a static flag, and half a second later runs action 22 on the activity. The boxes
 * are fixed at construction and read only when clicked.
 */
package app.settings.click;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.callbacks.ActivityActionRunnable;

import app.service.AppPreferences;

import config.AppConstants;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingUIActivity;

public final class UiSaveClickListener implements View.OnClickListener {

    public final SettingUIActivity activity;
    public final CheckBox shimmerHomeBox;
    public final CheckBox cardTitleBox;
    public final CheckBox snowBox;
    public final CheckBox vrBox;
    public final CheckBox subtitleBox;
    public final CheckBox castBox;
    public final CheckBox shimmerDetailsBox;
    public final CheckBox downloadBox;

    /**
     * Parameter order differs from field order; callers must pass boxes in this constructor's
     * order, since all eight share one type and a swap would compile but save to the wrong key.
     */
    public UiSaveClickListener(
            SettingUIActivity activity,
            CheckBox cardTitleBox,
            CheckBox downloadBox,
            CheckBox castBox,
            CheckBox shimmerHomeBox,
            CheckBox shimmerDetailsBox,
            CheckBox subtitleBox,
            CheckBox vrBox,
            CheckBox snowBox
    ) {
        this.activity = activity;
        this.cardTitleBox = cardTitleBox;
        this.downloadBox = downloadBox;
        this.castBox = castBox;
        this.shimmerHomeBox = shimmerHomeBox;
        this.shimmerDetailsBox = shimmerDetailsBox;
        this.subtitleBox = subtitleBox;
        this.vrBox = vrBox;
        this.snowBox = snowBox;
    }

    @Override
    public final void onClick(View v) {
        activity.findViewById(R.id.ll_content).setVisibility(View.GONE);
        activity.findViewById(R.id.ll_loader).setVisibility(View.VISIBLE);

        AppPreferences preferences = activity.appSettings;

        // Each group is applied separately; apply() updates the in-memory preferences at once and
        // writes to disk in the background, so all four groups are visible before the delayed
        // runnable runs.
        SharedPreferences.Editor uiEditor = (SharedPreferences.Editor) preferences.editor;
        uiEditor.putBoolean("ui_card_title", this.cardTitleBox.isChecked());
        uiEditor.putBoolean("ui_download", this.downloadBox.isChecked());
        uiEditor.putBoolean("ui_cast", this.castBox.isChecked());
        uiEditor.apply();

        SharedPreferences.Editor shimmerEditor = (SharedPreferences.Editor) activity.appSettings.editor;
        shimmerEditor.putBoolean("shimmer_home", this.shimmerHomeBox.isChecked());
        shimmerEditor.putBoolean("shimmer_details", this.shimmerDetailsBox.isChecked());
        shimmerEditor.apply();

        SharedPreferences.Editor playerEditor = (SharedPreferences.Editor) activity.appSettings.editor;
        playerEditor.putBoolean("ui_player_subtitle", this.subtitleBox.isChecked());
        playerEditor.putBoolean("ui_player_vr", this.vrBox.isChecked());
        playerEditor.apply();

        SharedPreferences.Editor snowEditor = (SharedPreferences.Editor) activity.appSettings.editor;
        snowEditor.putBoolean("switch_snow_fall", this.snowBox.isChecked());
        snowEditor.apply();

        // Set after all writes, so any reader of the flag finds the new values already in memory.
        AppConstants.isUiSettingsChanged = true;

        new Handler().postDelayed(
                new ActivityActionRunnable(activity, 22), 500
        );
    }
}
