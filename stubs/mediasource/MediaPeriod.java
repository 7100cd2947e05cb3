// Stand-in for a media player (ExoPlayer/media3) library type.
package mediasource;

import android.os.Handler;

// A period of a progressive media source.
public class MediaPeriod {
    public Handler handler;
}
