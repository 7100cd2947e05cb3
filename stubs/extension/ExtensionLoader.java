// Stand-in for a media player (ExoPlayer/media3) library type.
package extension;

public class ExtensionLoader {
    public Object getConstructor() { return null; }
}
