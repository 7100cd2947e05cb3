// Stand-in for a media player (ExoPlayer/media3) library type.
package C0;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import core.BandwidthMeter;

// Two merged roles: a codec adapter over its callback thread, and the bandwidth meter builder.
public class c_2 {
    public c_2(MediaCodec codec, HandlerThread callbackThread, n_2 bufferEnqueuer) {
    }

    public c_2(Context context) {
    }

    /**
     * Does nothing in this stub; the library's version configures and starts the codec.
     */
    public static void A(c_2 adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
    }

    // Releases the adapter.
    public void b() {
    }

    // Builds the bandwidth meter.
    public BandwidthMeter C() {
        return new BandwidthMeter();
    }
}
