/*
 * Builds and at once shows a numeric, masked input dialog, compares the typed text with the stored
 * adult PIN when OK is pressed, and on a match calls the given ListListener with the position it
 * was built for. The listener is called only on an exact match; Cancel does nothing.
 */
package app.dialog;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapter.ListListener;
import app.service.AppPreferences;
import lantevik.welmetro.R;

// Asks for the adult PIN before a locked category opens; the right PIN hands the position on.
public class PinDialog {

    public final AlertDialog dialog;

    public PinDialog(Activity activity, int position, ListListener listener) {
        EditText input = new EditText(activity);
        // The number class with the password variation shows a digit keypad and masks what is
        // typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setHint(R.string.hint_password);
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.hint_password)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // A fresh AppPreferences is read on every OK press, so a PIN changed while the
                    // dialog was open is the one compared; the comparison is exact and
                    // case-sensitive, with no trimming.
                    if (input.getText().toString().equals(new AppPreferences(activity).getAdultPassword())) {
                        listener.onItemSelected(position);
                    } else {
                        Toast.makeText(activity, R.string.password_matched, Toast.LENGTH_SHORT).show();
                    }
                })
                .create();
        // The constructor shows the dialog itself, so callers only construct it; the dialog field
        // lets them dismiss it later.
        dialog.show();
    }
}
