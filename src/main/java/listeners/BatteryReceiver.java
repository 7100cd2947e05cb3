/*
 * A broadcast receiver that turns each battery intent into a percentage. It writes that percentage
 * to the held image view twice: as the drawable level and as the spoken content description.
 */
package listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

// Shows the battery level on a player's battery icon (the level 0-100 on the icon's drawable).
public final class BatteryReceiver extends BroadcastReceiver {

    public final ImageView icon;
    public final int kind;

    public BatteryReceiver(ImageView icon, int kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing level extra gives -1, so the update is skipped. A missing scale defaults to
        // 100, which treats the level as already a percentage.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= 0 && scale > 0) {
            // Scales to 0-100 with integer division: a level of 45 on a scale of 50 gives 90.
            icon.setImageLevel(level * 100 / scale);
            icon.setContentDescription(level * 100 / scale + "%");
        }
    }
}
