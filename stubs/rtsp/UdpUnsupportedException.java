// Stand-in for a media player (ExoPlayer/media3) library type.
package rtsp;

import errors.PlaybackFailure;

public class UdpUnsupportedException extends PlaybackFailure {
    public UdpUnsupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
