/*
 * Handles every button on the movie details screen through one click listener. The kind value set
 * at construction picks the action: 0 closes the screen, 1 toggles the movie in the favourites
 * list, 2 opens the movie player, 3 plays the YouTube trailer, 4 opens a report dialog, and 5 asks
 * the download service to stop. Any other value starts a download. Each branch reads and writes
 * fields of the host activity directly, such as streamId, movieStream, movieInfo and contentCache,
 * so a button can only do its work once those fields hold data.
 */
package app.callbacks;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.task.ActivityRunnable;
import cache.ContentCache;
import app.dialog.ReportDialog;
import app.model.MediaItem2;
import app.item.MediaItem;
import app.model.MovieStream;
import app.permission.PermissionCompat;
import utils.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.YouTubePlayerActivity;

public final class DetailsMovieClickListener implements View.OnClickListener {

    // Selects which button this listener serves
    public final int kind;

    public final DetailsMovieActivity activity;

    public DetailsMovieClickListener(DetailsMovieActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetailsMovieActivity detailsMovieActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = DetailsMovieActivity.DEFAULT_FLAG;
                detailsMovieActivity.finish();
                return;
            case 1:
                Boolean true1 = Boolean.TRUE;
                int msg;
                // The favourite state is read from the fav_movie list keyed by streamId. Because
                // the check uses Boolean.TRUE.equals, a null answer counts as not a favourite, and
                // the click then adds the movie.
                if (true1.equals(detailsMovieActivity.contentCache.isFavorite("fav_movie", detailsMovieActivity.streamId))) {
                    ContentCache contentCache = detailsMovieActivity.contentCache;
                    String str = detailsMovieActivity.streamId;
                    contentCache.getClass();
                    try {
                        Boolean true2 = Boolean.TRUE;
                        // Membership is checked again before the row is deleted. Any exception is
                        // only printed, and the icon and toast below run either way.
                        if (true2.equals(contentCache.isFavorite("fav_movie", str))) {
                            contentCache.database.delete("fav_movie", "stream_id=?", new String[]{str});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    detailsMovieActivity.favButton.setImageResource(R.drawable.ic_favorites_off);
                    msg = R.string.remove_from_fav;
                } else {
                    // The new entry takes the name, id, icon and rating held by the activity, with
                    // an empty last field, and is added at position 0 of the fav_movie list.
                    MediaItem mediaItem = new MediaItem(detailsMovieActivity.streamName, detailsMovieActivity.streamId, detailsMovieActivity.streamIcon, detailsMovieActivity.streamRating, "");
                    detailsMovieActivity.contentCache.addToList("fav_movie", mediaItem, 0);
                    detailsMovieActivity.favButton.setImageResource(R.drawable.ic_favorites_on);
                    msg = R.string.add_to_fav;
                }
                // A duration of 0 is Toast.LENGTH_SHORT, and the message matches whichever branch
                // ran above.
                Toast.makeText(detailsMovieActivity, detailsMovieActivity.getString(msg), 0).show();
                return;
            case 2:
                // Playing needs the loaded stream, so the button does nothing until movieStream is
                // set. The player gets the stream id, name and container from the stream, and the
                // rating and icon from the activity.
                if (detailsMovieActivity.movieStream != null) {
                    Intent intent = new Intent(detailsMovieActivity, PlayerMovieActivity.class);
                    intent.putExtra("stream_id", detailsMovieActivity.movieStream.streamId);
                    intent.putExtra("movie_name", detailsMovieActivity.movieStream.name);
                    intent.putExtra("container", detailsMovieActivity.movieStream.container);
                    intent.putExtra("stream_rating", detailsMovieActivity.streamRating);
                    intent.putExtra("stream_icon", detailsMovieActivity.streamIcon);
                    detailsMovieActivity.startActivity(intent);
                    return;
                }
                return;
            case 3:
                int i2 = DetailsMovieActivity.DEFAULT_FLAG;
                // The trailer opens only when llPlayer is GONE (visibility 8), movie info is
                // loaded and the trailer field is not empty. The isEmpty call assumes
                // youtubeTrailer itself is not null.
                if (detailsMovieActivity.findViewById(R.id.llPlayer).getVisibility() == 8 && detailsMovieActivity.movieInfo != null && !detailsMovieActivity.movieInfo.youtubeTrailer.isEmpty()) {
                    String str2 = detailsMovieActivity.movieInfo.youtubeTrailer;
                    if (str2.contains("https://")) {
                        str2 = AppUtils.getYoutubeId(detailsMovieActivity.movieInfo.youtubeTrailer);
                    }
                    Intent intent2 = new Intent(detailsMovieActivity, YouTubePlayerActivity.class);
                    intent2.putExtra("stream_id", str2);
                    detailsMovieActivity.startActivity(intent2);
                    return;
                }
                return;
            case 4:
                if (detailsMovieActivity.movieInfo != null) {
                    // The report title puts the movie name after a fixed prefix; a movie named
                    // Heat gives "Movies - Heat".
                    new ReportDialog(detailsMovieActivity).show("Movies - " + detailsMovieActivity.movieInfo.name);
                    return;
                }
                return;
            case 5:
                int i3 = DetailsMovieActivity.DEFAULT_FLAG;
                detailsMovieActivity.getClass();
                try {
                    // The stop action is sent only when the static download queue of
                    // DownloadService holds at least one entry. A null or empty queue ends the
                    // click with nothing sent.
                    ArrayList arrayList = DownloadService.downloadQueue;
                    if (arrayList == null || arrayList.isEmpty()) {
                        return;
                    }
                    Intent intent3 = new Intent(detailsMovieActivity, DownloadService.class);
                    intent3.setAction("com.mydownload.action.STOP");
                    detailsMovieActivity.startService(intent3);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                int i4 = DetailsMovieActivity.DEFAULT_FLAG;
                Boolean true3 = Boolean.TRUE;
                // The download starts only when checkPermission returns TRUE; a FALSE or null
                // result ends the click without downloading.
                if (!true3.equals(detailsMovieActivity.checkPermission())) {
                    detailsMovieActivity.checkPermission();
                    return;
                }
                MovieStream stream = detailsMovieActivity.movieStream;
                if (stream != null) {
                    Resources resources;
                    int i5;
                    // A stream already marked as downloaded only shows the already-downloaded
                    // toast.
                    if (stream.isDownloaded) {
                        resources = detailsMovieActivity.getResources();
                        i5 = R.string.movie_already_downloaded;
                    } else {
                        // On API 33 and up, unless AppUtils says to skip it, POST_NOTIFICATIONS
                        // must be granted (0 means granted). If it is not, it is requested with
                        // request code 103 and this click ends without downloading.
                        if (!AppUtils.skipNotificationPermission(detailsMovieActivity) && Build.VERSION.SDK_INT >= 33 && PermissionCompat.checkSelfPermission(detailsMovieActivity, "android.permission.POST_NOTIFICATIONS") != 0) {
                            detailsMovieActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 103);
                            return;
                        }
                        Boolean false1 = Boolean.FALSE;
                        // FALSE from checkDownload for this id and formatted container means no
                        // download is recorded, so a new one starts. TRUE or null falls through to
                        // the already-downloading toast.
                        if (false1.equals(detailsMovieActivity.contentCache.checkDownload(detailsMovieActivity.streamId, AppUtils.formatContainer(detailsMovieActivity.movieStream.container)))) {
                            try {
                                // The stream is marked before the download starts, so a second tap
                                // shows the already-downloaded toast instead of starting a second
                                // download.
                                detailsMovieActivity.movieStream.isDownloaded = true3;
                                MediaItem2 downloadItem = new MediaItem2(detailsMovieActivity.streamName, detailsMovieActivity.streamId, detailsMovieActivity.streamIcon, detailsMovieActivity.appPreferences.getServerUrl() + "movie/" + detailsMovieActivity.appPreferences.getUsername() + "/" + detailsMovieActivity.appPreferences.getPassword() + "/" + detailsMovieActivity.streamId + "." + detailsMovieActivity.movieStream.container, AppUtils.formatContainer(detailsMovieActivity.movieStream.container));
                                detailsMovieActivity.apiRequest.startDownload(downloadItem);
                                // ActivityRunnable with code 27 is posted with zero delay on a
                                // Handler of the current thread's looper, so it runs after this
                                // click handler returns.
                                new Handler().postDelayed(new ActivityRunnable(detailsMovieActivity, 27), 0L);
                                return;
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                return;
                            }
                        }
                        resources = detailsMovieActivity.getResources();
                        i5 = R.string.movie_already_downloading;
                    }
                    Toast.makeText(detailsMovieActivity, resources.getString(i5), 0).show();
                    return;
                }
                return;
        }
    }
}
