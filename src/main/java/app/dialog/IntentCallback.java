/*
 * Holds an activity and a prepared Intent so that a ListListener callback, such as the one
 * PinDialog calls after a correct PIN, starts that screen; the Intent is fixed at construction, so
 * every callback starts the same screen whatever position arrives.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;

import app.adapter.ListListener;

// Starts a prepared screen once its gate passed (kind 9: the right PIN for a locked channel).
public final class IntentCallback implements ListListener {

    public final Activity activity;
    public final int kind;
    public final Intent intent;

    public IntentCallback(Activity activity, int kind, Intent intent) {
        this.activity = activity;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void onItemSelected(int position) {
        activity.startActivity(intent);
    }
}
