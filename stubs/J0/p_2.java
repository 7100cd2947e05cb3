// Stand-in for a media player (ExoPlayer/media3) library type.
package J0;

public class p_2 {
    public p_2(android.content.Context context, R0.n_2 extractorsFactory) {
    }

}
