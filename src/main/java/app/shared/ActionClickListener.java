/*
 * Click handler that forwards every click on its view to the dialog helper given at construction
 * by calling that helper's onButtonClick; the kind passed in is stored and read by the switch in
 * onClick.
 */
package app.shared;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final adsclient.DialogHelper dialogHelper;

    public ActionClickListener(adsclient.DialogHelper dialogHelper, int kind) {
        this.kind = kind;
        this.dialogHelper = dialogHelper;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialogHelper.onButtonClick();
                break;
            default:
                this.dialogHelper.onButtonClick();
                break;
        }
    }
}
