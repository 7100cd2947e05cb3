// Stand-in for the ads SDK's ad request builder (kind 18), R8-merged with app tasks made for an
// activity (kind 12: multi-screen settings refresh; 7 and others: EPG load callbacks).
package builder;

import android.app.Activity;
import android.os.Bundle;

import app.callbacks.ActivityActionRunnable;

public class AdRequestBuilder implements Runnable {
    public final int kind;
    public Activity activity;
    public final Bundle extras = new Bundle();

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }

    public AdRequestBuilder(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public AdRequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }

    /** Kind 12 hands the multi-screen screen back to the UI thread to redraw its layout image. */
    @Override
    public void run() {
        if (kind == 12 && activity != null) {
            activity.runOnUiThread(new ActivityActionRunnable(this, 20));
        }
    }
}
