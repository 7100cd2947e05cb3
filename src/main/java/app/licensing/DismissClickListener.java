/*
 * Click listener that, for any kind value, dismisses the dialog it holds and then finishes the
 * owning LicenseActivity.
 */
package app.licensing;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int kind;
    public final LicenseActivity activity;
    public final Dialog dialog;

    public DismissClickListener(LicenseActivity activity, Dialog charSequence, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = charSequence;
    }

    /**
     * Both cases do the same thing, so the cancel and OK buttons that use this listener behave
     * alike.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LicenseActivity activity = this.activity;
                this.dialog.dismiss();
                activity.finish();
                break;
            }
            default: {
                LicenseActivity activity = this.activity;
                this.dialog.dismiss();
                activity.finish();
                break;
            }
        }
    }
}
