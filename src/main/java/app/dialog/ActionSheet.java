/*
 * Builds a sort dialog in code and shows it from the constructor. It reads the section's saved
 * flag from the catalog store's primary preferences, checks the matching radio button and keeps
 * the flag in value. The two radio buttons and Cancel use DialogClickListener codes 2, 1 and 0. OK
 * and Reset use OrderPreferenceClickListener with the section and 1 or 0.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.callback.SelectionListener;
import app.shared.DialogClickListener;
import app.shared.OrderPreferenceClickListener;
import lantevik.welmetro.R;
import lantevik.welmetro.storage.AdLoader;

// The sort-order sheet of a list (section 1 live, 2 movies, 3 series): the choice is kept in
// value, saved to the catalog store by OrderPreferenceClickListener, then the listener reloads.
public class ActionSheet {

    public final Dialog dialog;
    public final AdLoader adLoader;
    public final SelectionListener listener;
    public Object value;

    public ActionSheet(Activity activity, int section, SelectionListener listener) {
        this.listener = listener;
        this.adLoader = new AdLoader(activity, 22);
        // Any section other than 1 or 2 reads series_order, so an unknown section edits the series
        // setting.
        String key = section == 1 ? "live_order" : section == 2 ? "movie_order" : "series_order";
        // A missing key means the default order (false). The cast requires primary to hold
        // SharedPreferences.
        boolean reversed = ((SharedPreferences) adLoader.primary).getBoolean(key, false);
        value = reversed;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(activity);
        RadioButton newest = new RadioButton(activity);
        newest.setText("Default");
        newest.setOnClickListener(new DialogClickListener(this, 2));
        RadioButton oldest = new RadioButton(activity);
        oldest.setText("Reverse");
        oldest.setOnClickListener(new DialogClickListener(this, 1));
        group.addView(newest);
        group.addView(oldest);
        (reversed ? oldest : newest).setChecked(true);
        root.addView(group);
        Button save = new Button(activity);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new OrderPreferenceClickListener(this, section, 1));
        Button reset = new Button(activity);
        reset.setText("Reset");
        reset.setOnClickListener(new OrderPreferenceClickListener(this, section, 0));
        Button cancel = new Button(activity);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new DialogClickListener(this, 0));
        root.addView(save);
        root.addView(reset);
        root.addView(cancel);
        dialog.setContentView(root);
        dialog.show();
    }
}
