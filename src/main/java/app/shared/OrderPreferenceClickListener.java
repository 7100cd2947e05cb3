/*
 * Saves an ordering preference for one section, then refreshes through the sheet's listener. Kind
 * 0 resets the section's key to false, while any other kind writes the Boolean already stored in
 * the sheet's value, such as the one DialogClickListener sets. Both paths then call onRetry on the
 * sheet's listener and dismiss the sheet's dialog if it is showing.
 */
package app.shared;

import app.dialog.ActionSheet;
import app.callback.SelectionListener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import lantevik.welmetro.storage.AdLoader;

public final class OrderPreferenceClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionSheet sheet;
    // 1 = live, 2 = movies, 3 = series
    public final int section;

    public OrderPreferenceClickListener(ActionSheet holder, int section, int kind) {
        this.kind = kind;
        this.sheet = holder;
        this.section = section;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ActionSheet resetSheet = this.sheet;
                AdLoader resetLoader = (AdLoader) resetSheet.adLoader;
                // Sections 1, 2 and 3 map to live_order, movie_order and series_order; any other
                // section writes nothing but still triggers onRetry and dismissal.
                if (Boolean.TRUE.equals(this.section == 1)) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) resetLoader.editor;
                    editor.putBoolean("live_order", false);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so a read made right after, such as during onRetry, already sees
                    // the new value.
                    editor.apply();
                } else if (Boolean.TRUE.equals(this.section == 2)) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) resetLoader.editor;
                    editor.putBoolean("movie_order", false);
                    editor.apply();
                } else if (Boolean.TRUE.equals(this.section == 3)) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) resetLoader.editor;
                    editor.putBoolean("series_order", false);
                    editor.apply();
                }
                ((SelectionListener) resetSheet.listener).onRetry();
                Dialog dialog = (Dialog) resetSheet.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                ActionSheet chosenSheet = this.sheet;
                AdLoader chosenLoader = (AdLoader) chosenSheet.adLoader;
                if (Boolean.TRUE.equals(this.section == 1)) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) chosenLoader.editor;
                    // Requires the sheet's value to hold a Boolean; if it is null, unboxing throws
                    // NullPointerException before anything is saved.
                    editor.putBoolean("live_order", (Boolean) chosenSheet.value);
                    editor.apply();
                } else if (Boolean.TRUE.equals(this.section == 2)) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) chosenLoader.editor;
                    editor.putBoolean("movie_order", (Boolean) chosenSheet.value);
                    editor.apply();
                } else if (Boolean.TRUE.equals(this.section == 3)) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) chosenLoader.editor;
                    editor.putBoolean("series_order", (Boolean) chosenSheet.value);
                    editor.apply();
                }
                ((SelectionListener) chosenSheet.listener).onRetry();
                Dialog dialog2 = (Dialog) chosenSheet.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
