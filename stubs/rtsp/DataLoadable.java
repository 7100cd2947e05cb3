// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

import upstream.LoadTask;

public class DataLoadable implements LoadTask {
    public MediaTrack track;
    public void setTimestamp(long p0) {}
    public void setSequenceNumber(int p0) {}
    public void seekToUs(long p0, long p1) {}
}
