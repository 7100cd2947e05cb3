// Stand-in for a renamed player helper of the UI screens: nothing to show.
package V3;

import android.app.Activity;

public final class e_2 {
    // Track selection dialog of the player screens: the stand-in player has no tracks to offer.
    public static void b(Activity activity, Object player, boolean live) {
    }

    // Post-start prompt of the home screens: nothing to show.
    public static void g(Activity activity) {
    }
}
