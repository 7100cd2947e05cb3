/*
 * Click handler for an ActionSheet whose kind picks the action: kind 0 dismisses the sheet's
 * dialog if it is showing, kind 1 stores TRUE in the sheet's value, and any other kind stores
 * FALSE. OrderPreferenceClickListener later reads that stored Boolean when it saves an order
 * preference.
 */
package app.shared;

import app.dialog.ActionSheet;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ActionSheet sheet;

    public DialogClickListener(ActionSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        ActionSheet sheet = this.sheet;
        switch (this.kind) {
            case 0:
                Dialog dialog = (Dialog) sheet.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    break;
                }
                break;
            case 1:
                sheet.value = Boolean.TRUE;
                break;
            default:
                sheet.value = Boolean.FALSE;
                break;
        }
    }
}
