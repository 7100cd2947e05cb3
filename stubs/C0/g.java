// Stand-in for a media player (ExoPlayer/media3) library type.
package C0;

import android.media.MediaCodec;
import android.os.HandlerThread;

// Queues input buffers from its own thread.
public class g implements n_2 {
    public g(MediaCodec codec, HandlerThread thread) {
    }
}
