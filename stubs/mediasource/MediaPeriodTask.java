// Stand-in for a media player (ExoPlayer/media3) library type.
package mediasource;

public class MediaPeriodTask {
    public MediaPeriodTask(MediaPeriod p0, int p1) {
    }

}
