// Stand-in for a media player (ExoPlayer/media3) library type.
package legacy;

import subtitle.SubtitleOutputBuffer;

// An output buffer of a cue decoder.
public class CueOutputBuffer extends SubtitleOutputBuffer {
}
