// Stand-in for the media player view's ControllerVisibilityListener (R8 names): i(visibility).
package A1;

public interface I_2 {
    void i(int visibility);
}
