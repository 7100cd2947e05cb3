// Stand-in for the media player UI's track-selection list of its settings pop-up: compile-level only.
package app.settings.ui;

public class DialogHelper {
    public SettingDialog dialog;

    public void onTrackSelected(String label) {
    }
}
