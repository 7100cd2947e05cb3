// Stand-in for the YouTube player library's view: it loads nothing, so its listener is never told the player is ready.
package youtubeui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import youtube.AbstractPlayerListener;

public class YouTubePlayerView extends FrameLayout {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(AbstractPlayerListener listener) {
    }

    public void release() {
    }
}
