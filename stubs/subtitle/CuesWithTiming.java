// Stand-in for a media player (ExoPlayer/media3) library type.
package subtitle;

import collect.ImmutableList;

// Cues with their start time and duration.
public class CuesWithTiming {
    public long startTimeUs;
    public long durationUs;
    public ImmutableList cues;
}
