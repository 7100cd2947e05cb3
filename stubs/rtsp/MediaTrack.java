// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

import android.net.Uri;

public class MediaTrack {
    public Uri uri;
}
