// Stand-in for a media player (ExoPlayer/media3) library type.
package exoplayer;

import media.MediaMetadata;

// A player's current metadata.
public class PlayerState {
    public MediaMetadata mediaMetadata;
}
