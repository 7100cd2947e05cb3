/*
 * Plays a trailer in a full-screen landscape view. onCreate hands YouTubeInitListener the controls
 * view and the video id from the "stream_id" extra. The close button and the back key both finish
 * the screen, and onDestroy releases the player view before the activity is torn down.
 */
package lantevik.welmetro.activity.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import app.licensing.LicenseActivity;
import app.listeners.YouTubeInitListener;
import lantevik.welmetro.R;
import utils.AppUtils;
import youtubeui.YouTubePlayerView;

/**
 * Plays a trailer: the YouTube id comes in the "stream_id" extra.
 */
public class YouTubePlayerActivity extends LicenseActivity {

    public YouTubePlayerView youTubePlayerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyFullscreen(this);
        AppUtils.keepScreenOn(this);
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        // The id is null when the extra is missing; initialisation starts here, once the view is
        // in place.
        youTubePlayerView.initialize(new YouTubeInitListener(this, findViewById(R.id.yt_controls), getIntent().getStringExtra("stream_id")));
        findViewById(R.id.iv_yt_close).setOnClickListener(v -> finish());
        if (AppUtils.isTvBox(this)) {
            // On TV boxes the close button gets the first focus so the remote can leave right
            // away.
            findViewById(R.id.iv_yt_close).requestFocus();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The player view is released before super.onDestroy, while the window still exists.
        youTubePlayerView.release();
        super.onDestroy();
    }
}
