// Stand-in for the media player library's MediaMetadata; items carry none.
package media;

public class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
