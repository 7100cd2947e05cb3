// Stand-in for a media player (ExoPlayer/media3) library type.
package C0;

// Info of a codec: its name in a.
public class m_2 {
    public String a;
}
