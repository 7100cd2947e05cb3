/*
 * FrameLayout that holds the player reference, a subtitle layer added on demand and a centered
 * text label. It shows or hides a controller child looked up by the resource name exo_controller.
 * setControllerVisible is the only place that changes controllerVisible, and it tells the listener
 * only when the state really changes. A touch release or a click toggles the controller, within
 * the limits set by useController and controllerHideOnTouch. The button and style flags are stored
 * settings with plain setters.
 */
package lantevik.welmetro.util.player;

import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import A1.I_2;
import androidx.media3.ui.SubtitleView;
import brightness.BrightnessControl;
import playback.PlayerImpl;

/**
 * The player screen's view: holds the player, shows and hides the controller (the child with id
 * exo_controller), keeps the resize mode and the button settings, and shows the volume overlay text.
 */
public class CustomPlayerView extends FrameLayout {
    public PlayerImpl player;
    public boolean useController = true;
    public boolean controllerHideOnTouch = true;
    public boolean controllerAutoShow = true;
    /**
     * Holds the last state set through setControllerVisible, not what the hierarchy shows; it
     * starts false.
     */
    public boolean controllerVisible;
    public BrightnessControl brightnessControl;
    public I_2 controllerVisibilityListener;
    public int resizeMode;
    public boolean showVrButton, showSubtitleButton, showFastForwardButton, showRewindButton;
    public boolean showNextButton, showPreviousButton, showShuffleButton;
    public boolean iconVolume, highlight;
    public int volumeUpsInRow;
    public int volumeUpCount;
    private SubtitleView subtitleView;
    /**
     * Created in the constructor and final, so setCustomErrorMessage can use it without a null
     * check.
     */
    private final TextView messageView;

    /** Clears the volume overlay text; the screens post it after each volume key. */
    public final Runnable textClearRunnable = () -> setCustomErrorMessage(null);
    /**
     * All three names refer to one Runnable object, so removeCallbacks under any name cancels a
     * post made under another.
     */
    public final Runnable volumeHideRunnable = textClearRunnable;
    public final Runnable hideTextRunnable = textClearRunnable;

    public CustomPlayerView(Context context) {
        // Delegates so that both constructors add the message view.
        this(context, null);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageView = new TextView(context);
        messageView.setVisibility(View.GONE);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPlayer(PlayerImpl player) {
        this.player = player;
        // Auto-show needs a non-null player, the controller in use and controllerAutoShow set;
        // passing null leaves the controller as it is.
        if (player != null && useController && controllerAutoShow) showController();
    }

    public PlayerImpl getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        // Turning the controller off hides it at once; turning it on shows nothing until a touch,
        // a click or a new player.
        if (!useController) hideController();
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        this.controllerHideOnTouch = controllerHideOnTouch;
    }

    public void setControllerAutoShow(boolean controllerAutoShow) {
        this.controllerAutoShow = controllerAutoShow;
    }

    public void setBrightnessControl(BrightnessControl brightnessControl) {
        this.brightnessControl = brightnessControl;
    }

    public void setControllerVisibilityListener(I_2 listener) {
        this.controllerVisibilityListener = listener;
    }

    public SubtitleView getSubtitleView() {
        // Made on first request and inserted at index 0, the start of the drawing order, so later
        // children draw over the subtitles.
        if (subtitleView == null) {
            subtitleView = new SubtitleView(getContext());
            addView(subtitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return subtitleView;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
        requestLayout();
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void showController() {
        // Does nothing while useController is false; hideController has no such check.
        if (useController) setControllerVisible(true);
    }

    public void hideController() {
        setControllerVisible(false);
    }

    public boolean isControllerFullyVisible() {
        return controllerVisible;
    }

    private void setControllerVisible(boolean visible) {
        // The id is found by name at run time; when no child matches, only the flag and listener
        // are updated.
        View controller = findViewById(getResources().getIdentifier("exo_controller", "id", getContext().getPackageName()));
        if (controller != null) controller.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Visibility is applied on every call, but the early return keeps repeats from the
        // listener; two showController calls in a row notify once with VISIBLE.
        if (controllerVisible == visible) return;
        controllerVisible = visible;
        if (controllerVisibilityListener != null) controllerVisibilityListener.i(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles, and only with a player set and the controller in use; every
        // other event goes to FrameLayout.
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        // Hidden shows; visible hides only when controllerHideOnTouch is set, otherwise the
        // controller stays up.
        if (!controllerVisible) {
            showController();
        } else if (controllerHideOnTouch) {
            hideController();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Unlike a touch, a click toggles without checking controllerHideOnTouch or the player;
        // showController still refuses when useController is false.
        if (controllerVisible) hideController(); else showController();
        return true;
    }

    public void startPictureInPicture() {
        // Picture-in-picture exists from API 26 and is entered through an Activity; a context that
        // only wraps an Activity skips the call.
        if (Build.VERSION.SDK_INT >= 26 && getContext() instanceof Activity) {
            try {
                ((Activity) getContext()).enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /** Shows text over the video (the volume level); null or empty hides it. */
    public void setCustomErrorMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setIconVolume(boolean iconVolume) {
        this.iconVolume = iconVolume;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public void setShowVrButton(boolean show) {
        showVrButton = show;
    }

    public void setShowSubtitleButton(boolean show) {
        showSubtitleButton = show;
    }

    public void setShowFastForwardButton(boolean show) {
        showFastForwardButton = show;
    }

    public void setShowRewindButton(boolean show) {
        showRewindButton = show;
    }

    public void setShowNextButton(boolean show) {
        showNextButton = show;
    }

    public void setShowPreviousButton(boolean show) {
        showPreviousButton = show;
    }

    public void setShowShuffleButton(boolean show) {
        showShuffleButton = show;
    }
}
