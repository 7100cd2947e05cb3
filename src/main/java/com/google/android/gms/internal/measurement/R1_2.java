// Stand-in for a merged measurement helper: a pair of values (C, D) chosen by kind; compile-level only,
// except kind 23, the app's own part R8 merged here: the parental-control PIN change dialog of the settings.
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.app.Dialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

import app.service.AppPreferences;
import app.settings.click.GeneralSettingsClickListener;
import lantevik.welmetro.R;

public class R1_2 {
    /**
     * kind decides what B, C and D hold; 23 is the only kind with behaviour here.
     */
    public final int kind;
    /**
     * B keeps the owner passed to the two-argument constructor; the default constructor leaves it
     * null.
     */
    public Object B;
    public Object C;
    public Object D;

    /** Counter pair by default: C and D are AtomicLongs. */
    public R1_2() {
        this.kind = 0;
        this.C = new AtomicLong();
        this.D = new AtomicLong();
    }

    public R1_2(Object owner, int kind) {
        this.kind = kind;
        this.B = owner;
        // D starts as an empty HashMap, and for kind 23 the dialog replaces it, which is what l()
        // looks for.
        this.D = new HashMap();
        if (kind == 23) {
            // Kind 23 opens the dialog from the constructor, so creating the object is enough to
            // show it.
            showPinDialog((Activity) owner);
        }
    }

    // Kind 23: the current PIN (asked only once one is stored), the new PIN and its confirmation;
    // GeneralSettingsClickListener (mode 1) checks them and stores the new PIN encoded.
    private void showPinDialog(Activity activity) {
        AppPreferences prefs = new AppPreferences(activity);
        this.C = prefs;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView title = new TextView(activity);
        title.setText(R.string.setting_adult_pin);
        layout.addView(title);
        EditText current = pinBox(activity, layout, "Current PIN");
        // The current-PIN box is hidden when adult_password was never stored, so a first PIN needs
        // only the new PIN and its confirmation.
        if (!prefs.sharedPreferences.contains("adult_password")) {
            current.setVisibility(android.view.View.GONE);
        }
        EditText newPin = pinBox(activity, layout, "New PIN");
        EditText confirm = pinBox(activity, layout, "Confirm PIN");
        TextView save = new TextView(activity);
        save.setText(R.string.save);
        save.setPadding(24, 24, 24, 24);
        save.setFocusable(true);
        // The listener gets this object and all three boxes, including the current box even when
        // it is hidden.
        save.setOnClickListener(new GeneralSettingsClickListener(this, current, activity, newPin, confirm, 1));
        layout.addView(save);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layout);
        // Keeping the dialog in D is what lets l() dismiss it later.
        this.D = dialog;
        dialog.show();
    }

    private static EditText pinBox(Activity activity, LinearLayout layout, String hint) {
        EditText box = new EditText(activity);
        box.setHint(hint);
        // Shows a numeric keyboard and masks the typed digits.
        box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(box);
        return box;
    }

    /** Closes what this helper shows (kind 23: the PIN dialog, once the new PIN is saved). */
    public void l() {
        // Because of the instanceof check, l() does nothing while D still holds the HashMap.
        if (kind == 23 && D instanceof Dialog) {
            ((Dialog) D).dismiss();
            // The toast takes the dialog's context, so no activity reference is needed here.
            Toast.makeText(((Dialog) D).getContext(), "Save Data", Toast.LENGTH_SHORT).show();
        }
    }
}
