// Stand-in for a media player (ExoPlayer/media3) library type.
package subtitle;

import java.util.ArrayList;
import java.util.List;

// Extracts subtitle samples.
public class SubtitleExtractor {
    public Object cueEncoder;
    public final List samples = new ArrayList();
    public long seekTimeUs;

    /**
     * This stub writes nothing, while ExoPlayer's extractor passes the sample to its track output.
     */
    public void writeToOutput(Sample sample) {
    }
}
