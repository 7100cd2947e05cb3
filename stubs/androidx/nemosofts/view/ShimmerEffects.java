// Stand-in for the nemosofts theme library's shimmer layout: a FrameLayout that holds its placeholder children.
package androidx.nemosofts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerEffects extends FrameLayout {

    public ShimmerEffects(Context context) {
        super(context);
    }

    public ShimmerEffects(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
