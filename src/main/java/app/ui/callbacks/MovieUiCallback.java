/*
 * Dialog callback for the movie screen: onClicked reloads live TV, movies or series by mode, and
 * onConfirm logs out and opens the user list.
 */
package app.ui.callbacks;

import lantevik.welmetro.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.ui.MovieUIActivity;

public final class MovieUiCallback implements app.shared.ConfirmListener, app.shared.ClickListener, listeners.ActionListener {
    public final MovieUIActivity activity;
    public final int mode;

    public MovieUiCallback(MovieUIActivity movieUiActivity, int n) {
        this.mode = n;
        this.activity = movieUiActivity;
    }

    @Override
    public void onClicked(){switch (this.mode) {
        case 1:
            this.activity.getLiveData();
            return;
        case 2:
            this.activity.getLiveData();
            return;
        case 3:
            this.activity.getMovieData();
            return;
        default:
            this.activity.getSeriesData();
        }
    }


    @Override
    public void onConfirm(){
        Intent intent = new Intent(this.activity, UsersListActivity.class);
        // When logged in, all cached JSON, sizes and database rows are wiped before the user list
        // opens.
        if (this.activity.sharedPref.isLoggedIn()) {
            // Sizes go back to 0 and each cached JSON string is set to null in the welmetro_json
            // file, then the database and the session are cleared.
            SharedPreferences.Editor edit = this.activity.getSharedPreferences("welmetro_json", 0).edit();
            edit.putInt("live_size_all", 0);
            edit.putString("json_live", null);
            edit.putString("json_live_cat", null);
            edit.putInt("movie_size_all", 0);
            edit.putString("json_movie", null);
            edit.putString("json_movie_cat", null);
            edit.putInt("series_size_all", 0);
            edit.putString("json_series", null);
            edit.putString("json_series_cat", null);
            edit.apply();
            this.activity.dbHelper.clearAll();
            this.activity.sharedPref.logout();
            // The flags and the empty from extra are set only on the logout path; when not logged
            // in, the user list opens with from set to app.
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(this.activity, this.activity.getString(R.string.logout_success), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        this.activity.startActivity(intent);
        // The movie screen finishes in both cases, after the user list has been started.
        this.activity.finish();
    }
}
