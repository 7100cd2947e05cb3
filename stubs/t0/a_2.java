// Stand-in for a media player (ExoPlayer/media3) library type.
package t0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

// Receives the audio becoming noisy broadcast.
public class a_2 extends BroadcastReceiver {
    public a_2(Object owner, Handler handler, v_2 listener) {
    }

    /**
     * This stub ignores every broadcast, while ExoPlayer's receiver tells its listener that audio
     * became noisy.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
