// Stand-in for the media player library's MediaSession: bound to a player until released.
package session;


import android.content.Context;
import android.os.Bundle;

public class MediaSessionConnector {
    public Object player;

    public MediaSessionConnector(Context context, Object player, Object customLayout, Object callback,
                                 Bundle tokenExtras, Bundle sessionExtras, Object bitmapLoader) {
        this.player = player;
    }

    public void release() {
        player = null;
    }
}
