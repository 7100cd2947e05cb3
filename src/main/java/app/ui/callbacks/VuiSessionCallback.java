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
import lantevik.welmetro.activity.ui.VUIActivity;

/**
 * Shared callback for VUIActivity. The kind argument selects which
 * content section is reloaded when an option is selected:
 *
 * kind 0, 4: series
 * kind 1, 3: movies
 * kind 2, 5 and default: live TV
 */
public final class VuiSessionCallback implements
        ActionListener,
        ClickListener,
        ConfirmListener {

    public final VUIActivity activity;
    public final int kind;

    public VuiSessionCallback(VUIActivity activity, int kind) {
        this.activity = activity;
        this.kind     = kind;
    }

    /**
     * Runs after the user confirms a reload; kind picks the section, and any kind outside 0 to 5
     * falls back to live TV.
     */
    @Override
    public void onClicked() {
        switch (kind) {
            case 0 -> activity.reloadSeries();
            case 1 -> activity.reloadMovies();
            case 2 -> activity.reloadLive();
            case 3 -> activity.reloadMovies();
            case 4 -> activity.reloadSeries();
            case 5 -> activity.reloadLive();
            default -> activity.reloadLive();
        }
    }

    @Override
    public void onConfirm() {
        Intent intent = new Intent(activity, UsersListActivity.class);
        if (activity.sharedPref.isLoggedIn()) {
            // Drop the cached playlist data before signing out
            SharedPreferences.Editor editor = activity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE).edit();
            // Sizes are reset to 0 and the JSON strings written as null, so every section looks
            // empty until it is fetched again.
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
            // Cached playlists and the database are cleared before logout, while the session
            // still counts as logged in.
            activity.dbHelper.clearAll();
            activity.sharedPref.logout();
            // Clears the back stack so no screen of the signed-out session can be returned to.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // An empty "from" marks a sign-out, while "app" marks a plain switch from a
            // signed-in-free state.
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.logout_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        // finish() comes after startActivity so this activity leaves only once the users list has
        // been launched.
        activity.startActivity(intent);
        activity.finish();
    }
}
