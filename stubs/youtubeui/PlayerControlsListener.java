// Stand-in for the YouTube player library's default controls: compile-level, only the members its callers use.
package youtubeui;

import android.view.View;

import player.VideoPlayer;

public class PlayerControlsListener {

    public PlayerControlsListener(View controlsView, VideoPlayer player, YouTubePlayerView playerView) {
    }
}
