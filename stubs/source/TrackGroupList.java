// Stand-in for a media player (ExoPlayer/media3) library type.
package source;

import media.TrackGroupInfo;

// The track groups of a period.
public class TrackGroupList {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupList(TrackGroupInfo[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackGroupInfo get(int index) {
        return groups[index];
    }
}
