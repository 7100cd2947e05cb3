// Stand-in for a media player (ExoPlayer/media3) library type.
package mediasource;

public class MediaPeriod {
    public Object handler;
}
