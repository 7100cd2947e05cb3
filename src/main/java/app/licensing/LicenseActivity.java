/*
 * Base activity that picks a theme from ThemeEngine, sets the subclass layout, and then checks the
 * stored license state. It reads the same preference keys the license task writes. When the
 * license flag is unset or the two stored codes are missing or differ, it builds a dialog that
 * cannot be cancelled, with cancel and OK buttons wired to close the activity.
 */
package app.licensing;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.nemosofts.theme.ThemeEngine;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import lantevik.welmetro.R;

public abstract class LicenseActivity extends AppCompatActivity {

    /**
     * Subclasses supply the layout resource that onCreate passes to setContentView.
     */
    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int themeValue = new ThemeEngine(this).getThemePage();
            // Maps theme page values 1 to 3 to their own styles and any other value to a default
            // style.
            switch (themeValue) {
                case 1: {
                    setTheme(2131951979);
                    break;
                }
                case 2: {
                    setTheme(2131951981);
                    break;
                }
                case 3: {
                    setTheme(2131951978);
                    break;
                }
                default: {
                    setTheme(2131951982);
                    break;
                }
            }
        } catch (Exception e) {
            // Used when ThemeEngine throws, so a theme is always set before super.onCreate.
            setTheme(2131951980);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Stays true when the license was never verified or the stored codes are missing or differ
        boolean defaultFlag = true;
        try {
            SharedPreferences preferences_data = getSharedPreferences(getString(2131886208), Context.MODE_PRIVATE);
            String Pref_P_code = preferences_data.getString(getString(2131886191), "");
            String Pref_C_code = preferences_data.getString(getString(2131886517), "");
            // The license flag defaults to false here, so a missing flag alone keeps defaultFlag
            // true.
            if (!preferences_data.getBoolean("YMTB43YPZ1OIUCVS06RY", false) || Pref_P_code.isEmpty() || Pref_C_code.isEmpty()) {
                defaultFlag = true;
            } else {
                // Only equal, non-empty codes turn the flag off, matching the check in the
                // background license task.
                defaultFlag = !Pref_P_code.equals(Pref_C_code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Boolean.TRUE.equals(defaultFlag)) {
                final Dialog charSequence = new Dialog(this);
                charSequence.requestWindowFeature(Window.FEATURE_NO_TITLE);
                try {
                    charSequence.findViewById(R.id.btn_details_cancel).setOnClickListener(new DismissClickListener(this, charSequence, 0));
                    charSequence.findViewById(R.id.btn_details_ok).setOnClickListener(new DismissClickListener(this, charSequence, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Back presses and outside touches are ignored, so only the two button listeners
                // can close the dialog.
                charSequence.setCancelable(false);
                charSequence.setCanceledOnTouchOutside(false);
                Objects.requireNonNull(charSequence.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                charSequence.getWindow().getAttributes().windowAnimations = 2131952817;
                charSequence.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
