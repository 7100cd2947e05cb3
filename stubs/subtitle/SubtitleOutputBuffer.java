// Stand-in for a media player (ExoPlayer/media3) library type.
package subtitle;

import decoder.OutputBuffer;

// An output buffer of decoded cues.
public class SubtitleOutputBuffer extends OutputBuffer {
}
