// Stand-in for the YouTube player library's AbstractYouTubePlayerListener: callbacks that do nothing by default.
package youtube;

import player.VideoPlayer;

public class AbstractPlayerListener {

    public void onReady(VideoPlayer youTubePlayer) {
    }
}
