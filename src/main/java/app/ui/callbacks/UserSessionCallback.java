/*
 * Carries a ChristmasUIActivity and a mode code into that activity's dialogs and actions.
 * onClicked maps the mode to one of three reload calls on the activity. onConfirm switches the
 * user, wiping cached content first when a login is stored, then opens UsersListActivity and
 * finishes the current screen.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import listeners.ActionListener;
import app.shared.ClickListener;
import app.shared.ConfirmListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.ChristmasUIActivity;

/**
 * A unified callback that implements multiple listener interfaces, handling different
 * click and action events in the ChristmasUIActivity based on an internal state.
 */
public final class UserSessionCallback implements ActionListener, ClickListener, ConfirmListener {

    /**
     * Modes 0 and 4 reload movies, 2 and 5 reload series, and 1, 3 and any other value reload the
     * TV guide. DateLongClickListener2 passes 1 for date_tv, 0 for date_movies and 2 for
     * date_series.
     */
    public final int mode;

    // Back-reference to the outer activity
    public final ChristmasUIActivity activity;

    /**
     * Constructs a UserSessionCallback instance.
     *
     * @param mode     An internal code selecting which section to reload.
     * @param activity The parent ChristmasUIActivity.
     */
    public UserSessionCallback(ChristmasUIActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    // --- ActionListener Implementation ---

    @Override
    public void onClicked() {
        switch (mode) {
            case 0 -> {
                activity.loadMovies();
            }
            case 1 -> {
                activity.loadTvGuide();
            }
            case 2 -> {
                activity.loadSeries();
            }
            case 3 -> {
                activity.loadTvGuide();
            }
            case 4 -> {
                activity.loadMovies();
            }
            case 5 -> {
                activity.loadSeries();
            }
            default -> {
                activity.loadTvGuide();
            }
        }
    }

    // --- ClickListener Implementation ---

    @Override
    public void onConfirm() {

        Intent intent = new Intent(activity, UsersListActivity.class);

        if (activity.preferences.isLoggedIn()) {
            // Zeroes the three item counts and nulls the cached JSON and category strings in
            // welmetro_json. A null passed to putString removes the key.
            SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_json",
                    Context.MODE_PRIVATE).edit();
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

            activity.helper.clearAll();

            activity.preferences.logout();
            // CLEAR_TASK with NEW_TASK drops the existing back stack, so the user list becomes the
            // new root after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.started_switching_user), Toast.LENGTH_SHORT).show();
        } else {
            // Without a login only the "from" marker differs. Nothing is cleared and the task is
            // kept.
            intent.putExtra("from", "app");
        }
        // finish runs in both branches, so this screen is closed once the user list opens.
        activity.startActivity(intent);
        activity.finish();
    }
}
