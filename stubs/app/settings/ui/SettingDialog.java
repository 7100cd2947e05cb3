// Stand-in for the media player UI's control view with its settings pop-up (speed and track lists): compile-level only.
package app.settings.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class SettingDialog extends FrameLayout {
    public PopupWindow settingsWindow;

    public SettingDialog(Context context) {
        super(context);
        settingsWindow = new PopupWindow(context);
    }

    // Applies a chosen option value (the playback speed).
    public static void applyValue(SettingDialog dialog, float value) {
    }
}
