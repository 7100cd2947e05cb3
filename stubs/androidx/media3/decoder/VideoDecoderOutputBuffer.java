// Stand-in for a media player (ExoPlayer/media3) library type.
package androidx.media3.decoder;

import decoder.OutputBuffer;

public class VideoDecoderOutputBuffer extends OutputBuffer {
}
