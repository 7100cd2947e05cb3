/*
 * Shows one movie's details from stream extras in the intent and fetches the full info with a
 * "get_vod_info" request. Play, favourite, trailer, report and download all go through
 * DetailsMovieClickListener with different codes. A seek position saved in ContentCache chooses
 * the continue-watching label and bar. updateDownloadProgress checks DownloadService.queueItems
 * for this streamId and reposts progressRunnable each second; onPause removes the pending post,
 * which stops the loop. checkPermission picks a storage permission by Android version and pairs
 * with onRequestPermissionsResult through request code 1.
 */
package lantevik.welmetro.activity;

import app.task.ActivityRunnable;

import app.media2.ApiRequest;

import app.licensing.LicenseActivity;

import app.callback.CallbackHandler;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.permission.PermissionCompat;

import app.callbacks.DetailsMovieClickListener;

import lantevik.welmetro.R;

import app.service.AppPreferences;

import java.util.ArrayList;

import app.media.loader.ContentSearchTask;

import item.MediaDetails;
import app.model.MovieStream;
import app.model.MediaItem2;

import dialog.Progress;

import http.RequestParams;

import config.AppConstants;

import app.message.MessageHelper;

import utils.AppUtils;

import cache.ContentCache;

public class DetailsMovieActivity extends LicenseActivity {

    public ApiRequest apiRequest;
    public AppPreferences appPreferences;
    public ContentCache contentCache;
    public FrameLayout  adContainer;
    public LinearLayout buttonsContainer;
    public Progress loadingDialog;
    public MediaDetails movieInfo;
    public MovieStream movieStream;
    public TextView     titleText, genreText, directorText, castText, plotText, yearText, ratingText;
    public ImageView    coverImage, playButton, favButton, downloadButton;
    public ImageView   ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5;
    public ProgressBar progressBar;

    /**
     * Read from the intent extras "stream_id", "stream_name", "stream_icon" and "stream_rating";
     * each is null if its extra is absent.
     */
    public String streamId, streamName, streamIcon, streamRating;
    public int    backgroundRes, retryCount = 0;
    /**
     * Both are final fields, so removeCallbacks always targets the same runnable that postDelayed
     * queued.
     */
    public final Handler uiHandler = new Handler();
    public final ActivityRunnable progressRunnable = new ActivityRunnable(this, 27);

    public static final int DEFAULT_FLAG = 0;

    /**
     * With ads enabled the ad container is hidden and emptied; otherwise only a loading dialog
     * that is showing is dismissed, and the container is left as it is.
     */
    public static void updateAdState(DetailsMovieActivity activity) {
        if (Boolean.TRUE.equals(activity.appPreferences.isAdsEnabled())) {
            activity.adContainer.setVisibility(View.GONE);
            activity.adContainer.removeAllViews();
        } else {
            if (activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.initFullScreen(this);
        AppUtils.initWindow(this);
        AppUtils.initSystemUi(this);
        // One background resource is applied to both iv_back and iv_bg, so the two images match.
        backgroundRes = AppUtils.getBackgroundRes(this);
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(backgroundRes);
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(backgroundRes);
        findViewById(R.id.iv_home).setOnClickListener(new DetailsMovieClickListener(this, 0));
        // Hiding the home button on a TV box means its listener above only matters on touch
        // devices.
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.iv_home).setVisibility(View.GONE);
        }
        loadingDialog = new Progress(this);
        streamId = getIntent().getStringExtra("stream_id");
        streamName = getIntent().getStringExtra("stream_name");
        streamIcon = getIntent().getStringExtra("stream_icon");
        streamRating = getIntent().getStringExtra("stream_rating");
        apiRequest = new ApiRequest(this, 17);
        contentCache = new ContentCache(this);
        appPreferences = new AppPreferences(this);
        buttonsContainer = findViewById(R.id.ll_btn);
        adContainer = findViewById(R.id.ad_container);
        coverImage = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title);
        playButton = findViewById(R.id.iv_play);
        favButton = findViewById(R.id.iv_fav);
        progressBar = findViewById(R.id.progress_dw);
        downloadButton = findViewById(R.id.iv_d_done);
        genreText = findViewById(R.id.tv_content_cat);
        directorText = findViewById(R.id.tv_content_dir);
        castText = findViewById(R.id.tv_content_cast);
        plotText = findViewById(R.id.tv_content_plot);
        yearText = findViewById(R.id.tv_content_year);
        ratingText = findViewById(R.id.tv_content_rate);
        ratingStar1 = findViewById(R.id.iv_rate_01);
        ratingStar2 = findViewById(R.id.iv_rate_02);
        ratingStar3 = findViewById(R.id.iv_rate_03);
        ratingStar4 = findViewById(R.id.iv_rate_04);
        ratingStar5 = findViewById(R.id.iv_rate_05);
        playButton.setOnClickListener(new DetailsMovieClickListener(this, 2));
        favButton.setOnClickListener(new DetailsMovieClickListener(this, 1));
        // This local progressBar is the progressBarHorizontal view for the watch position, not the
        // progress_dw field that shows downloads.
        ProgressBar progressBar = findViewById(R.id.progressBarHorizontal);
        TextView burnInfo = findViewById(R.id.tv_yt_title);

        // Show the saved playback position when the movie was watched before
        if (Boolean.TRUE.equals(contentCache.isCached("movie_seek", streamId, streamName))) {
            burnInfo.setText(R.string.continue_watching);
            try {
                // Boolean.TRUE.equals above treats a null from isCached as false, which picks the
                // start-playing branch. Math.toIntExact throws for a position above
                // Integer.MAX_VALUE, for example 3000000000, and the catch then hides the bar; a
                // zero or negative position hides it too.
                long pos = contentCache.getSeek("movie_seek", streamId, streamName);
                if (pos > 0) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(Math.toIntExact(pos));
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            burnInfo.setText(R.string.start_playing);
            progressBar.setVisibility(View.GONE);
        }
        // Continue, its ripple wrapper and the play icon all use click code 2, so they start the
        // same action.
        findViewById(R.id.btn_continue).setOnClickListener(new DetailsMovieClickListener(this, 2));
        findViewById(R.id.ripple_continue_btn_con).setOnClickListener(new DetailsMovieClickListener(this, 2));
        findViewById(R.id.iv_play_trailer).setOnClickListener(new DetailsMovieClickListener(this, 3));
        findViewById(R.id.iv_report).setOnClickListener(new DetailsMovieClickListener(this, 4));
        findViewById(R.id.iv_download).setOnClickListener(new DetailsMovieClickListener(this, 6));
        // Info loading starts only after every view and listener above is bound.
        loadMovieInfo();
        if (AppUtils.isTvBox(this)) {
            findViewById(R.id.btn_continue).requestFocus();
        }
        // updateDownloadProgress shows this icon only while this movie is in the download queue.
        downloadButton.setOnClickListener(new DetailsMovieClickListener(this, 5));
        // This local container is ad_container_banner, separate from the adContainer field that
        // updateAdState hides.
        LinearLayout adContainer = findViewById(R.id.ad_container_banner);
        apiRequest.showAdBanner(adContainer, true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_details_movie;
    }

    /**
     * Returns true only when the permission for this Android version is already granted. Otherwise
     * it starts a request with code 1 and returns false, so the caller gets false until the user
     * grants it and the action runs again.
     */
    public final Boolean checkPermission() {
        // Android 13 and later need READ_MEDIA_VIDEO, Android 10 to 12 need READ_EXTERNAL_STORAGE,
        // and older versions need WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 1);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            if (PermissionCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
        return false;
    }

    public final void loadMovieInfo() {
        // Without a network only a toast is shown; nothing is fetched and there is no retry.
        if (AppUtils.isNetworkAvailable(this)) {
            CallbackHandler callback = new CallbackHandler(this, 17);
            // The request carries action "get_vod_info" with vod_id set to streamId, plus the
            // stored username and password; the response goes to CallbackHandler code 17.
            RequestParams params = ApiRequest.buildLoginBodyWithExtra("get_vod_info", "vod_id", streamId,
                    appPreferences.getUsername(), appPreferences.getPassword());
            new ContentSearchTask(this, callback, params).execute();
        } else {
            MessageHelper.showToast(this, getString(R.string.err_net_not_connected), Toast.LENGTH_SHORT);
        }
    }

    // Reflects this movie's download progress and re-checks it every second
    public final void updateDownloadProgress() {
        // The fields are read into locals once, so the finally block reposts exactly these
        // objects.
        Runnable progressRunnable = this.progressRunnable;
        Handler uiHandler = this.uiHandler;
        try {
            ArrayList<MediaItem2> downloads = DownloadService.queueItems;
            if (downloads != null && !downloads.isEmpty()) {
                boolean isDownloading = false;
                int index = 0;

                // The first queue entry with a matching streamId wins: with entries for ids 7, 42
                // and 42, id 42 gives index 1 and that entry's progress is shown. A null streamId
                // would throw here, and the catch logs it before rescheduling.
                for (int i = 0; i < downloads.size(); i++) {
                    if (streamId.equals(downloads.get(i).streamId)) {
                        isDownloading = true;
                        index = i;
                        break;
                    }
                }

                if (isDownloading) {
                    // While the movie is in the queue, the loaded stream is marked as downloaded;
                    // if the info has not arrived yet, movieStream is null and only the views
                    // change.
                    if (movieStream != null) {
                        movieStream.isDownloaded = Boolean.TRUE;
                    }
                    progressBar.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.VISIBLE);
                    progressBar.setProgress(downloads.get(index).progress);
                    return;
                }
                // No match, an empty queue and a null queue all hide the download bar and icon.
                progressBar.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // finally runs after the early return too, so every path reschedules; removing first
            // leaves only one pending post, so repeated calls never speed up the polling.
            uiHandler.removeCallbacks(progressRunnable);
            uiHandler.postDelayed(progressRunnable, 1000L);
        }
    }

    /**
     * BACK closes the screen, HOME opens the exit dialog, and every other key goes to the
     * superclass.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_HOME) {
                AppUtils.showExitDialog(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        try {
            // Removing the pending runnable stops the one-second polling while the screen is
            // paused.
            uiHandler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the requests from checkPermission, and code 103 gets the same toast; an
        // empty grantResults also counts as a denial.
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.permission_msg), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 103) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, getResources().getString(R.string.permission_msg), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
