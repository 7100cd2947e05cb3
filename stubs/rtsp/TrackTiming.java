// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

import android.net.Uri;

public class TrackTiming {
    public Uri uri;
    public long rtpTimestamp;
    public int sequenceNumber;
}
