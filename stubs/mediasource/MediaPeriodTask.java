// Stand-in for a media player (ExoPlayer/media3) library type.
package mediasource;

// Work posted to a media period's handler.
public class MediaPeriodTask implements Runnable {
    public MediaPeriodTask(MediaPeriod p0, int p1) {
    }

    @Override
    public void run() {
    }
}
