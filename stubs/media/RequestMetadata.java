// Stand-in for the media player library's MediaItem.RequestMetadata; items carry none.
package media;

public class RequestMetadata {
    public static final RequestMetadata EMPTY = new RequestMetadata();
}
