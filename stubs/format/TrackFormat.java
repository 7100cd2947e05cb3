// Stand-in for a media player (ExoPlayer/media3) library type.
package format;

public class TrackFormat {
    public String sampleMimeType;
}
