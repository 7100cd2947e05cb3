// Stand-in for a media player (ExoPlayer/media3) library type.
package loading;

// What a load was for.
public class MediaLoadData {
    public int dataType;
}
