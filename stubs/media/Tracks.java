// Stand-in for the media player library's Tracks: the track groups of the current item (none are decoded).
package media;

import java.util.Collections;
import java.util.List;

public class Tracks {
    public static final Tracks EMPTY = new Tracks(Collections.emptyList());

    private final List groups;

    public Tracks(List groups) {
        this.groups = groups;
    }

    public List getGroups() {
        return groups;
    }
}
