// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package anim;

public class AnimationEndListener extends android.animation.AnimatorListenerAdapter {
    public AnimationEndListener(android.view.View view, int kind, Object owner) {
    }
}
