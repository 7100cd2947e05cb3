package app.settings.ui;

import playback.TrackGroupInfo;
import media.Tracks;

/**
 * A track group together with the chosen track index and its label.
 */
public final class ItemSelection {

    public final TrackGroupInfo item;
    public final int index;
    public final String label;

    public ItemSelection(Tracks tracks, int groupIndex, int trackIndex, String trackName) {
        // groupIndex must be a valid index into tracks.getGroups(). trackIndex and trackName are
        // stored unchecked.
        item = (TrackGroupInfo) tracks.getGroups().get(groupIndex);
        index = trackIndex;
        label = trackName;
    }
}
