// Stand-in for media3's PlayerControlView: the controller inside the player view; K holds its resources helper.
package controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayerControlView extends FrameLayout {
    private Object K;

    /**
     * Inflates no controller layout, unlike media3's PlayerControlView.
     */
    public PlayerControlView(Context context) {
        super(context);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
