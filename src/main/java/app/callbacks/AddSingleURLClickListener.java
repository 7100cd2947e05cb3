/*
 * Click handler for the single-URL screen. Mode 0 validates the URL and name fields and, when both
 * are filled, starts ActivityAsyncTask in mode 0 to add the stream. Any other mode opens
 * SingleStreamActivity and closes this screen.
 */
package app.callbacks;

import lantevik.welmetro.R;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import utils.AppUtils;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

public final class AddSingleURLClickListener implements View.OnClickListener {

    public final int mode;
    public final AddSingleURLActivity activity;

    public AddSingleURLClickListener(AddSingleURLActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Both errors are cleared before validating again, so stale messages disappear
                // once a field is filled.
                activity.urlEdit.setError(null);
                activity.nameEdit.setError(null);
                // Read the entered values.
                String playlist_url = activity.urlEdit.getText().toString();
                String playlist_name= activity.nameEdit.getText().toString();

                // The name is checked after the URL, so when both are empty the name field ends up
                // with focus.
                View focusView = null;
                boolean cancel = false;

                // Check for a valid URL.
                if (TextUtils.isEmpty(playlist_url)) {
                    activity.urlEdit.setError(AppUtils.errorText(activity.getString(R.string.err_field_empty)));
                    focusView = activity.urlEdit;
                    cancel = true;
                }

                // Check for a valid Name.
                if (TextUtils.isEmpty(playlist_name)) {
                    activity.nameEdit.setError(AppUtils.errorText(activity.getString(R.string.err_field_empty)));
                    focusView = activity.nameEdit;
                    cancel = true;
                }
                // cancel is only set in the two checks above, and each of them also sets
                // focusView, so focusView is non-null here.
                if (cancel) {
                    // There was an error;
                    focusView.requestFocus();
                } else { // Perform adding to playlist.
                    new ActivityAsyncTask(activity, 0).execute();
                }
                break;
            default:
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                // CLEAR_TOP returns to a SingleStreamActivity already in the task instead of
                // stacking another one, and finish() closes this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }

}
