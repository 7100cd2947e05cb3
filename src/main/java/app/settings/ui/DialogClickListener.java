/*
 * Handles clicks for two dialogs, and the mode given at construction decides which one. Mode 0
 * applies a chosen track to a player and closes the track dialog. Any other mode saves three
 * auto-update checkboxes, then swaps the screen to a loader while a delayed action runs on the
 * automation activity. The four Object fields are cast differently in each mode, so the
 * constructor's arguments must match the mode used.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import app.callbacks.ActivityActionRunnable;
import collect.FixedList;
import collect.ListFactory;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;
import playback.PlayerApi;
import playback.TrackGroupData;
import playback.TrackOverride;
import playback.TrackParametersBuilder;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Mode selector: only 0 is handled on its own, and every other value takes the preferences
     * path.
     */
    public final int dialogClickListener;
    public final Object parentActivity;
    public final Object checkBox1;
    public final Object checkBox2;
    public final Object checkBox3;

    public DialogClickListener(Object activity, Object checkBox1, Object checkBox2, Object checkBox3, int dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
        this.parentActivity = activity;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
    }

    @Override
    public void onClick(View v) {
        switch (dialogClickListener) {
            case 0 -> {
                DialogHelper dialogHelper = (DialogHelper) parentActivity;
                PlayerApi player = (PlayerApi) checkBox1;
                // When the player does not report command 29 as available, nothing happens and the
                // dialog stays open.
                if (player.isCommandAvailable(29)) {
                    TrackParametersBuilder parametersBuilder = player.getTrackParameters().buildUpon();
                    ItemSelection trackPair = (ItemSelection) checkBox3;
                    // The override covers exactly one track, the index held in the ItemSelection,
                    // within the group passed as checkBox2. setTrackTypeDisabled(..., false) then
                    // re-enables that group's track type in case it had been turned off.
                    FixedList overrides = ListFactory.singleton(trackPair.index);
                    TrackGroupData selectionOverride = (TrackGroupData) checkBox2;
                    player.setTrackParameters(parametersBuilder
                            .addOverride(new TrackOverride(selectionOverride, overrides))
                            .setTrackTypeDisabled(trackPair.item.group.type, false)
                            .build());
                    dialogHelper.onTrackSelected(trackPair.label);
                    dialogHelper.dialog.settingsWindow.dismiss();
                }
            }
            default -> {
                int delayMillis = 500;
                SettingAutomationActivity activity = (SettingAutomationActivity) parentActivity;
                // The content is hidden and the loader shown before the preference writes, and
                // nothing in this method restores them afterwards.
                activity.findViewById(R.id.ll_content).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_loader).setVisibility(View.VISIBLE);
                // Each flag is stored from the checked state of its own checkbox: checkBox1 to
                // auto_update_live, checkBox2 to auto_update_movies and checkBox3 to
                // auto_update_series. apply() writes asynchronously.
                SharedPreferences.Editor liveEditor = (SharedPreferences.Editor) activity.preferences.editor;
                liveEditor.putBoolean("auto_update_live", ((CheckBox) checkBox1).isChecked());
                liveEditor.apply();
                SharedPreferences.Editor moviesEditor = (SharedPreferences.Editor) activity.preferences.editor;
                moviesEditor.putBoolean("auto_update_movies", ((CheckBox) checkBox2).isChecked());
                moviesEditor.apply();
                SharedPreferences.Editor seriesEditor = (SharedPreferences.Editor) activity.preferences.editor;
                seriesEditor.putBoolean("auto_update_series", ((CheckBox) checkBox3).isChecked());
                seriesEditor.apply();
                // Runs ActivityActionRunnable with mode 16 on the activity after 500 ms, on a
                // Handler bound to the current thread's looper.
                new Handler().postDelayed(new ActivityActionRunnable(activity, 16), delayMillis);
            }
        }
    }
}
