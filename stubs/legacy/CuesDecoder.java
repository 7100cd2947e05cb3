// Stand-in for a media player (ExoPlayer/media3) library type.
package legacy;

import java.util.ArrayDeque;

// Decodes cues; keeps its free output buffers.
public class CuesDecoder {
    public final ArrayDeque availableOutputBuffers = new ArrayDeque();
}
