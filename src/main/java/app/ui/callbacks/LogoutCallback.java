/*
 * Callback for the OneUI screen with two roles. onClicked opens one section chosen by mode.
 * onConfirm leaves for the users list. The cached catalogue JSON in the welmetro_json preferences,
 * the database and the login state are wiped only while a session exists. In both cases onConfirm
 * then starts UsersListActivity and finishes the current screen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import listeners.ActionListener;
import app.shared.ConfirmListener;
import app.shared.ClickListener;

public final class LogoutCallback implements ActionListener, ConfirmListener, ClickListener {

    public final OneUIActivity activity;
    // Selects which section onAction opens
    public final int mode;

    public LogoutCallback(OneUIActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onClicked() {
        // Modes 0 and 4 open TV; 1 and 3 open movies; 2, 6 and any other value, including 5, open
        // series.
        OneUIActivity activity = this.activity;
        switch (mode) {
            case 0:
                int i = OneUIActivity.ACTIVITY_ID;
                activity.openTv();
                return;
            case 1:
                i = OneUIActivity.ACTIVITY_ID;
                activity.openMovies();
                return;
            case 2:
                i = OneUIActivity.ACTIVITY_ID;
                activity.openSeries();
                return;
            case 3:
                i = OneUIActivity.ACTIVITY_ID;
                activity.openMovies();
                return;
            case 4:
                i = OneUIActivity.ACTIVITY_ID;
                activity.openTv();
                return;
            case 6:
                i = OneUIActivity.ACTIVITY_ID;
                activity.openSeries();
                return;
            default:
                i = OneUIActivity.ACTIVITY_ID;
                activity.openSeries();
        }
    }

    @Override
    public void onConfirm() {
        int i = OneUIActivity.ACTIVITY_ID;
        OneUIActivity activity = this.activity;
        Intent intent = new Intent(activity, UsersListActivity.class);
        if (activity.appPrefs.isLoggedIn()) {
            // Mode 0 is Context.MODE_PRIVATE. The counts are set to 0 and the JSON strings to
            // null, so no earlier catalogue remains after logout.
            SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_json", 0).edit();
            editor.putInt("live_size_all", 0);
            editor.putString("json_live", null);
            editor.putString("json_live_cat", null);
            editor.putInt("movie_size_all", 0);
            editor.putString("json_movie", null);
            editor.putString("json_movie_cat", null);
            editor.putInt("series_size_all", 0);
            editor.putString("json_series", null);
            editor.putString("json_series_cat", null);
            editor.apply();

            activity.dbHelper.clearAll();
            activity.appPrefs.logout();

            // NEW_TASK combined with CLEAR_TASK makes the users list the only activity in the
            // task, so back cannot return to the logged-out screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            // Without a session the back stack is kept, and from is set to app rather than the
            // empty value used after logout.
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
