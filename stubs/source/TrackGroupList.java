// Stand-in for a media player (ExoPlayer/media3) library type.
package source;

import media.TrackGroupInfo;

public class TrackGroupList {
    public TrackGroupList(TrackGroupInfo[] p0) {
    }

}
