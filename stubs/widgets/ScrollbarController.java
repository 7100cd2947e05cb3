// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package widgets;

import android.animation.ValueAnimator;

public class ScrollbarController {
    public int animationState;
    public ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
}
