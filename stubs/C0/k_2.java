// Stand-in for a media player (ExoPlayer/media3) library type.
package C0;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import l0.s_2;

// What a codec is configured with.
public class k_2 {
    public m_2 a;
    public MediaFormat b;
    public s_2 c;
    public Surface d;
    public MediaCrypto e;
}
