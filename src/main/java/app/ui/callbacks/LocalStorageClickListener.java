/*
 * Handles two buttons of the local storage screen by mode: mode 0 opens the system video picker,
 * and any other mode switches the stored login type to none and returns to the player selection
 * screen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import app.shared.ActivityInitializer;
import lantevik.welmetro.activity.SelectPlayerActivity;
import lantevik.welmetro.activity.ui.LocalStorageActivity;

public final class LocalStorageClickListener implements View.OnClickListener {
    public final LocalStorageActivity activity;
    public final int mode;

    public LocalStorageClickListener(final LocalStorageActivity localStorageActivity, final int n) {
        this.mode = n;
        this.activity = localStorageActivity;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        switch (mode) {
            case 0: {
                // Boolean.TRUE.equals treats a null or false permission answer alike, so the
                // picker opens only on an explicit TRUE; 12 is the request code the activity
                // receives back with the picked result.
                if (Boolean.TRUE.equals(this.activity.checkPermission(2))) {
                    this.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 12);
                }
                return;
            }
            default: {
                ActivityInitializer initializeAd = new ActivityInitializer(this.activity);
                // The login type is written before leaving, and finish closes this screen so it is
                // not left underneath the player selection screen.
                SharedPreferences.Editor edit = this.activity.getSharedPreferences("welmetro_sph", 0).edit();
                edit.putString("login_type", "none");
                edit.apply();
                Intent intent = new Intent(this.activity, SelectPlayerActivity.class);
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
            }
        }
    }
}
