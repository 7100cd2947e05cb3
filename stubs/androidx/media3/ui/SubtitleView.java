// Stand-in for media3's SubtitleView: keeps its caption style and sizes; no cues are shown.
package androidx.media3.ui;


import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import subtitle.SubtitleStyle;

public class SubtitleView extends FrameLayout {
    public SubtitleStyle style;
    public boolean applyEmbeddedStyles = true;
    public float bottomPaddingFraction = 0.08f;
    public float fractionalTextSize = 0.0533f;

    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These setters only store the value here, while media3's setters also redraw the cues.
     */
    public void setStyle(SubtitleStyle style) {
        this.style = style;
    }

    public void setApplyEmbeddedStyles(boolean applyEmbeddedStyles) {
        this.applyEmbeddedStyles = applyEmbeddedStyles;
    }

    public void setBottomPaddingFraction(float bottomPaddingFraction) {
        this.bottomPaddingFraction = bottomPaddingFraction;
    }

    public void setFractionalTextSize(float fractionalTextSize) {
        this.fractionalTextSize = fractionalTextSize;
    }
}
