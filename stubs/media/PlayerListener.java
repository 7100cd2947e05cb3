// Stand-in for a media player (ExoPlayer/media3) library type.
package media;

public class PlayerListener {
    public Object onAudioAttributesChanged(AudioAttributes p0) { return null; }
    public Object onTracksChanged(Tracks p0) { return null; }
    public Object onPlaylistMetadataChanged(MediaMetadata p0) { return null; }
    public void onCues(text.CueGroup p0) { }
    public void onMediaMetadataChanged(MediaMetadata p0) { }
}
