// Stand-in for the player view's brightness control, bound to the activity whose window it would dim.
package brightness;

import android.app.Activity;

public class BrightnessControl {
    public final Activity activity;

    public BrightnessControl(Activity activity) {
        this.activity = activity;
    }

}
