/*
 * Handles the save button for two different settings screens, chosen by the action code given at
 * construction. With action 0 it reads the general settings widgets, writes each value to shared
 * preferences, swaps the content for a loader and schedules a follow-up on the activity half a
 * second later. With any other action it checks a password change form field by field, stopping at
 * the first failure with an error shown on that field, then stores the encoded new password. The
 * untyped fields are cast differently in each branch, so the caller must pass objects that match
 * the action.
 */
package app.settings.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.R1_2;

import app.callbacks.ActivityActionRunnable;

import app.service.AppPreferences;

import helpers.PasswordEncoder;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.setting.SettingGeneralActivity;

public final class GeneralSettingsClickListener implements View.OnClickListener {

    /**
     * The meaning and required type of owner, extra and the two TextView fields depend on action:
     * for 0 they must be the SettingGeneralActivity and three CheckBoxes, otherwise an R1_2, a
     * Context and two EditTexts; a mismatch fails with ClassCastException on click.
     */
    public final Object owner;
    public final EditText input;
    public final Object extra;
    public final TextView firstField;
    public final TextView secondField;
    /**
     * 0 selects the general-settings save; every other value selects the password change.
     */
    public final int action;

    public GeneralSettingsClickListener(
            Object owner,
            EditText input,
            Object extra,
            TextView firstField,
            TextView secondField,
            int action
    ) {
        this.action = action;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
        this.firstField = firstField;
        this.secondField = secondField;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                SettingGeneralActivity activity = (SettingGeneralActivity) owner;

                // Save agent name
                AppPreferences prefs = activity.preferences;
                // Each group of puts is applied right away; apply() commits to the in-memory
                // preferences at once and writes to disk in the background, so later reads in this
                // process see the values.
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.editor;
                editor.putString("agent_name", input.getText().toString());
                editor.apply();

                // Save autoplay EPG
                if (!activity.preferences.getLoginType().equals("playlist")) {
                    SharedPreferences.Editor epgEditor = (SharedPreferences.Editor) activity.preferences.editor;
                    epgEditor.putBoolean("is_autoplay_epg", ((CheckBox) extra).isChecked());
                    epgEditor.apply();
                }
                // Save categories order
                SharedPreferences.Editor categoryEditor = (SharedPreferences.Editor) activity.categoryPreferences.editor;
                categoryEditor.putBoolean("is_categories_order", ((CheckBox) firstField).isChecked());
                categoryEditor.apply();

                SharedPreferences.Editor splashEditor = (SharedPreferences.Editor) activity.preferences.editor;
                splashEditor.putBoolean("splash_audio", ((CheckBox) secondField).isChecked());
                splashEditor.apply();

                // UI Feedback
                activity.findViewById(R.id.ll_content).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_loader).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new ActivityActionRunnable(activity, 18), 500);
                break;
            }
            default: {
                R1_2 helper = (R1_2) owner;

                EditText passBox = (EditText) input;
                Context context = (Context) extra;
                // Password info
                EditText confirmBox = (EditText) firstField;
                EditText confirmPassBox = (EditText) secondField;
                AppPreferences appPreferences = (AppPreferences) helper.C;
                // Assigned only once every check in the chosen branch has passed; any failure
                // returns before this is set and nothing is saved.
                String newPassword;
                // When the current password field is shown, it must match the stored one
                if (passBox.getVisibility() == View.VISIBLE) {
                    // Each field is checked in order: blank (including all spaces) first, then a
                    // trailing space; leading spaces are still accepted, so " ab" passes both
                    // checks while "ab " fails the second. The first failing field gets the error
                    // and focus, and the method returns.
                    if (passBox.getText().toString().trim().isEmpty()) {
                        String passwordIsEmpty = context.getResources().getString(R.string.your_password_is_empty);
                        passBox.setError(passwordIsEmpty);
                        passBox.requestFocus();
                        return;
                    } else if (passBox.getText().toString().endsWith(" ")) {
                        String spaceIsNotEnabled = context.getResources().getString(R.string.you_are_not_enable_space);
                        passBox.setError(spaceIsNotEnabled);
                        passBox.requestFocus();
                        return;
                    } else if (!appPreferences.getAdultPassword().equals(passBox.getText().toString())) {
                        String pinWrong = context.getString(R.string.pin_wrong);
                        passBox.setError(pinWrong);
                        passBox.requestFocus();
                        return;
                    }
                    // confirmBox holds the new password and confirmPassBox its repeat; both get
                    // the same blank and trailing-space checks.
                    if (confirmBox.getText().toString().trim().isEmpty()) {
                        String passwordIsEmpty = context.getResources().getString(R.string.your_password_is_empty);
                        confirmBox.setError(passwordIsEmpty);
                        confirmBox.requestFocus();
                        return;
                    } else if (confirmBox.getText().toString().endsWith(" ")) {
                        String spaceIsNotEnabled = context.getResources().getString(R.string.you_are_not_enable_space);
                        confirmBox.setError(spaceIsNotEnabled);
                        confirmBox.requestFocus();
                        return;
                    }
                    if (confirmPassBox.getText().toString().trim().isEmpty()) {
                        String passwordIsEmpty = context.getResources().getString(R.string.your_password_is_empty);
                        confirmPassBox.setError(passwordIsEmpty);
                        confirmPassBox.requestFocus();
                        return;
                    } else if (confirmPassBox.getText().toString().endsWith(" ")) {
                        String spaceIsNotEnabled = context.getResources().getString(R.string.you_are_not_enable_space);
                        confirmPassBox.setError(spaceIsNotEnabled);
                        confirmPassBox.requestFocus();
                        return;
                    }
                    // The comparison is exact and case-sensitive, so "abc" and "abC" are rejected;
                    // the error goes on the repeat field.
                    if (!confirmPassBox.getText().toString().equals(confirmBox.getText().toString())) {
                        String passwordNotMatched = context.getResources().getString(R.string.password_matched);
                        confirmPassBox.setError(passwordNotMatched);
                        confirmPassBox.requestFocus();
                        return;
                    }
                    newPassword = confirmBox.getText().toString();
                } else {
                    if (confirmBox.getText().toString().trim().isEmpty()) {
                        String passwordIsEmpty = context.getResources().getString(R.string.your_password_is_empty);
                        confirmBox.setError(passwordIsEmpty);
                        confirmBox.requestFocus();
                        return;
                    } else if (confirmBox.getText().toString().endsWith(" ")) {
                        String spaceIsNotEnabled = context.getResources().getString(R.string.you_are_not_enable_space);
                        confirmBox.setError(spaceIsNotEnabled);
                        confirmBox.requestFocus();
                        return;
                    }
                    if (confirmPassBox.getText().toString().trim().isEmpty()) {
                        String passwordIsEmpty = context.getResources().getString(R.string.your_password_is_empty);
                        confirmPassBox.setError(passwordIsEmpty);
                        confirmPassBox.requestFocus();
                        return;
                    } else if (confirmPassBox.getText().toString().endsWith(" ")) {
                        String spaceIsNotEnabled = context.getResources().getString(R.string.you_are_not_enable_space);
                        confirmPassBox.setError(spaceIsNotEnabled);
                        confirmPassBox.requestFocus();
                        return;
                    }
                    if (!confirmPassBox.getText().toString().equals(confirmBox.getText().toString())) {
                        String passwordNotMatched = context.getResources().getString(R.string.password_matched);
                        confirmPassBox.setError(passwordNotMatched);
                        confirmPassBox.requestFocus();
                        return;
                    }
                    newPassword = confirmBox.getText().toString();
                }
                // Only the encoded form is stored under adult_password, replacing any earlier
                // value.
                String encodedPassword = ((PasswordEncoder) appPreferences.passwordEncoder).encode(newPassword);
                SharedPreferences.Editor editor = (SharedPreferences.Editor) appPreferences.editor;
                editor.putString("adult_password", encodedPassword);
                editor.apply();
                // Runs only after the new password has been applied, and is skipped on every
                // validation failure.
                helper.l();
                break;
            }
        }
    }
}
