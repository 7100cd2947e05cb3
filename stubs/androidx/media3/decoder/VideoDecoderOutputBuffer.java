// Stand-in for a media player (ExoPlayer/media3) library type.
package androidx.media3.decoder;

public class VideoDecoderOutputBuffer {
}
