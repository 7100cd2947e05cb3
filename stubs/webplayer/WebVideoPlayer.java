// Stand-in for a media player (ExoPlayer/media3) library type.
package webplayer;

public class WebVideoPlayer {
    public Object webView;
}
