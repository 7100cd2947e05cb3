// Stand-in for a media player (ExoPlayer/media3) library type.
package v0;

import I5.w_2;

import z1.o_2;
import z1.x_2;

// Delivers a result on the session's thread.
public class m_2 implements Runnable {
    public m_2(x_2 session, o_2 listener, w_2 callback) {
    }

    @Override
    public void run() {
    }
}
