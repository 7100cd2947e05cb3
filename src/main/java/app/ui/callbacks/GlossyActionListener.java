/*
 * Handles clicks and confirmations for GlossyActivity. onClicked maps kind to one of the
 * activity's three loaders. onConfirm leaves for the user list: when logged in, it first wipes the
 * cached catalog JSON, the database and the login, and shows a logout toast. In every case the
 * activity then finishes.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import listeners.ActionListener;
import app.shared.ClickListener;
import app.shared.ConfirmListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.GlossyActivity;

public final class GlossyActionListener implements ActionListener , ClickListener , ConfirmListener{
    /**
     * Activity whose loaders, settings, database and preferences these callbacks act on.
     */
    public final GlossyActivity activity;

    public final int kind;
    public GlossyActionListener(GlossyActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Kinds 0, 5 and any unlisted value, 7 from the long-click listener included, load TV; 1 and 4
     * load series; 2 and 3 load movies.
     */
    @Override
    public void onClicked() {
        switch (kind) {
            case 0:{
                int i= GlossyActivity.DEFAULT_STATE;
                activity.loadTvData();
                return;
            }
            case 1:{
                int i= GlossyActivity.DEFAULT_STATE;
                activity.loadSeriesData();
                return;
            }
            case 2:{
                int i= GlossyActivity.DEFAULT_STATE;
                activity.loadMovieData();
                return;
            }
            case 3: {
                int i = GlossyActivity.DEFAULT_STATE;
                activity.loadMovieData();
                return;
            }
            case 4:{
                int i= GlossyActivity.DEFAULT_STATE;
                activity.loadSeriesData();
                return;
            }
            case 5:{
                int i= GlossyActivity.DEFAULT_STATE;
                activity.loadTvData();
                return;
            }
            default:{
                int i= GlossyActivity.DEFAULT_STATE;
                activity.loadTvData();
                return;
            }
        }
    }

    /**
     * The intent's "from" extra is "" after a logout and "app" when nobody is logged in; the
     * started activity and the finish call run in both cases.
     */
    @Override
    public void onConfirm() {
        int repair = GlossyActivity.DEFAULT_STATE;
        GlossyActivity activity = this.activity;
        Intent user = new Intent(activity, UsersListActivity.class);
        if (activity.settings.isLoggedIn()) {
            // Resets the cached sizes to 0 and clears the list and category JSON for live, movies
            // and series in the "welmetro_json" file before the database and login are cleared.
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

            activity.database.clearAll();
            activity.settings.logout();
            // Task flags are set only in the logout branch; the logged-out branch starts the user
            // list with default flags.
            user.setFlags(268468224);
            user.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.user_logout), Toast.LENGTH_SHORT).show();
        }else {
            user.putExtra("from", "app");
        }
        activity.startActivity(user);
        activity.finish();
    }
}
