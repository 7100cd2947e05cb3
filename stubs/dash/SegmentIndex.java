// Stand-in for a media player (ExoPlayer/media3) library type.
package dash;

import manifest.SegmentLocation;

// Index of the segments of a representation.
public interface SegmentIndex {
    long firstIndex();

    long nextAvailableTime(long index, long time);

    long indexAt(long time, long duration);

    long count(long duration);

    long firstAvailableIndex(long duration, long time);

    long timeAt(long index);

    SegmentLocation locationAt(long index);

    long availableCount(long duration, long time);

    long durationAt(long index, long duration);

    boolean isExplicit();
}
