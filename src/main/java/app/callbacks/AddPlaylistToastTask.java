/*
 * Runnable that shows the add-playlist outcome toast: the loaded-successfully message for mode 0
 * and the select-file error for any other mode. Being a Runnable, it can be posted to a Handler
 * and show the toast on that handler's thread.
 */
package app.callbacks;

import lantevik.welmetro.R;

import app.message.MessageHelper;
import lantevik.welmetro.activity.AddPlaylistActivity;

public final class AddPlaylistToastTask implements Runnable {

    public final int mode;
    public final AddPlaylistActivity activity;

    public AddPlaylistToastTask(AddPlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MessageHelper.showToast(activity, activity.getString(R.string.loaded_successfully), 1);
                break;
            default:
                MessageHelper.showToast(activity, activity.getString(R.string.err_select_file), 0);
                break;
        }
    }

}
