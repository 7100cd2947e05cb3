// Stand-in for a media player (ExoPlayer/media3) library type.
package K5;

import android.media.MediaCodec;

import C0.n_2;

// Queues input buffers synchronously.
public class c_2 implements n_2 {
    public c_2(MediaCodec codec, int kind) {
    }
}
