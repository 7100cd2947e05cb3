/*
 * Click handler for the movie playlist toolbar. Mode 0 closes the screen, and mode 1 opens an
 * ActionSheet of kind 2 whose choices come back through a MoviePlaylistCallback in mode 2. Any
 * other mode opens SearchActivity with "MoviePlaylist" under the "page" extra.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import app.dialog.ActionSheet;
import lantevik.welmetro.activity.PlaylistMovieActivity;
import lantevik.welmetro.activity.SearchActivity;

public final class MoviePlaylistClickListener implements View.OnClickListener {

    public final int mode;
    public final PlaylistMovieActivity activity;

    public MoviePlaylistClickListener(PlaylistMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                new ActionSheet(
                        activity, 2,
                        new MoviePlaylistCallback(
                                activity,
                                2
                        )
                );
                break;
            default:
                // This screen is not finished, so going back from search returns here.
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("page", "MoviePlaylist");
                activity.startActivity(intent);
                break;
        }
    }
}
