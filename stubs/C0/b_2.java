// Stand-in for a media player (ExoPlayer/media3) library type.
package C0;

import android.os.HandlerThread;

import M4.r_2;

// Supplies a codec's callback (0) or queueing (1) thread.
public class b_2 implements r_2 {
    private final int trackType;
    private final int kind;

    public b_2(int trackType, int kind) {
        this.trackType = trackType;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new HandlerThread((kind == 0 ? "ExoPlayer:MediaCodecAsyncAdapter:" : "ExoPlayer:MediaCodecQueueingThread:") + trackType);
    }
}
