/*
 * Connects BlackPantherActivity's dialogs to its actions. A click calls one of the activity's
 * fetch methods, chosen by kind. A confirmation either signs the user out or just returns to the
 * user list. The date long-click listener creates this callback with kinds 0, 2 and 1 for live TV,
 * movies and series, and onClicked maps those kinds back to fetchTvData, fetchMovieData and
 * fetchSeriesData.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import listeners.ActionListener;
import app.shared.ClickListener;
import app.shared.ConfirmListener;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.BlackPantherActivity;

/**
 * Shared callback for BlackPantherActivity. The kind argument selects
 * which content section is reloaded when an option is selected:
 *
 * kind 0, 3 and default: live TV
 * kind 1, 5: series
 * kind 2, 4: movies
 */
public final class BlackPantherSessionCallback implements
        ActionListener,
        ClickListener,
        ConfirmListener {

    public final BlackPantherActivity activity;
    public final int kind;

    public BlackPantherSessionCallback(BlackPantherActivity activity, int kind) {
        this.activity = activity;
        this.kind     = kind;
    }

    @Override
    public void onClicked() {
        // Kinds 3, 4 and 5 give the same results as 0, 2 and 1. Any value outside 0 to 5 falls
        // back to live TV.
        switch (kind) {
            case 0 -> activity.fetchTvData();
            case 1 -> activity.fetchSeriesData();
            case 2 -> activity.fetchMovieData();
            case 3 -> activity.fetchTvData();
            case 4 -> activity.fetchMovieData();
            case 5 -> activity.fetchSeriesData();
            default -> activity.fetchTvData();
        }
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, UsersListActivity.class);
        // Login state is read before anything is cleared. It decides both whether the cleanup runs
        // and which "from" extra UsersListActivity receives.
        if (activity.appSettings.isLoggedIn()) {
            // Drop the cached playlist data before signing out
            SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE).edit();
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
            // Cached data is removed before logout, while the session is still logged in.
            activity.database.clearAll();
            activity.appSettings.logout();
            // Clearing the task means back navigation cannot return to the signed-out screens; the
            // user list becomes the only activity in the new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            // When not logged in, nothing is cleared, the intent keeps its default flags, and the
            // "from" value is "app".
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // Both branches start the user list first and then finish this activity.
        activity.finish();
    }
}
