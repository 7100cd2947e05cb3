// Stand-in for a media player (ExoPlayer/media3) library type.
package I5;

// The callback of a session result.
public class w_2 {
    public w_2(Object request, Object result, boolean flag) {
    }
}
