// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

public class PeriodTask implements Runnable {
    public PeriodTask(RtspPeriod p0, int p1) {
    }

    @Override
    public void run() {
    }
}
