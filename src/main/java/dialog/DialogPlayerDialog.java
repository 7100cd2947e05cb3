/*
 * Bundles a screen, an untyped listener and the dialog it shows so player code can pass them as
 * one value. The dialog field starts null and is assigned after construction, while activity and
 * listener are fixed at creation.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;

// The players' list dialog holder: the player screen, the dialog its list button opens (the channel or
// episode list, which back and the close button dismiss), and the listener that plays the picked row.
public class DialogPlayerDialog {

    // The holder createDataSourceFactory reads in the single-URL player: no screen, no dialog.
    public static final DialogPlayerDialog DEFAULT = new DialogPlayerDialog(null);

    public final Activity activity;
    public final Object listener;
    public Dialog dialog;

    public DialogPlayerDialog(Activity activity) {
        // Builds a holder with no listener.
        this(activity, null);
    }

    public DialogPlayerDialog(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
