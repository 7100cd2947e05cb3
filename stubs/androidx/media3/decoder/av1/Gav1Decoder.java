// Stand-in for a media player (ExoPlayer/media3) library type.
package androidx.media3.decoder.av1;

import androidx.media3.decoder.VideoDecoderOutputBuffer;

public class Gav1Decoder {
    public Object q(VideoDecoderOutputBuffer p0) { return null; }
}
