// Stand-in for a media player (ExoPlayer/media3) library type.
package extractor;

import java.io.IOException;

// Searches an input for the position of a timestamp.
public interface TimestampSeeker {
    SeekResult findSeekPosition(ExtractorInput input, long targetTimestamp) throws IOException;

    void flushBuffer();
}
