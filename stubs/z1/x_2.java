// Stand-in for a media player (ExoPlayer/media3) library type.
package z1;

import android.os.Handler;

public class x_2 {
    public Handler l;
}
