/*
 * Defers one of two actions on AddSingleURLActivity, chosen by mode, until the Runnable runs.
 * ActivityAsyncTask posts mode 0 half a second after a stream is saved. Mode 0 opens
 * SingleStreamActivity and closes this screen, and any other mode shows the bottom bar, hides the
 * category list and moves focus on a TV box.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import utils.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

public final class AddSingleUrlRunnable implements Runnable {

    public final int mode;
    public final AddSingleURLActivity activity;

    public AddSingleUrlRunnable(AddSingleURLActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int i = AddSingleURLActivity.DEFAULT_FLAG;
                Intent inte = new Intent(activity, SingleStreamActivity.class);
                // With CLEAR_TOP, if SingleStreamActivity is already in the task, the activities
                // above it are removed instead of a second copy being stacked.
                inte.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(inte);
                // Finishing here means Back from the stream list does not return to the add
                // screen.
                activity.finish();
                break;
            default:
                int i2 = AddSingleURLActivity.DEFAULT_FLAG;
                // Shows the bottom bar and hides the category list. On a TV box, focus goes to the
                // loading view so the remote has a target.
                activity.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.rv_cat_categories).setVisibility(View.GONE);
                if (AppUtils.isTvBox(activity)) {
                    activity.findViewById(R.id.ll_loading_focus).requestFocus();
                }
                break;
        }
    }
}
