// Stand-in for media3's CaptionStyleCompat: caption colours, edge and typeface, read from the system style.
package subtitle;

import android.graphics.Typeface;
import android.view.accessibility.CaptioningManager;

public class SubtitleStyle {
    public final int foregroundColor, backgroundColor, windowColor, edgeType, edgeColor;
    public final Typeface typeface;

    public SubtitleStyle(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
        this.foregroundColor = foregroundColor;
        this.backgroundColor = backgroundColor;
        this.windowColor = windowColor;
        this.edgeType = edgeType;
        this.edgeColor = edgeColor;
        this.typeface = typeface;
    }

    public static SubtitleStyle createFromCaptionStyle(CaptioningManager.CaptionStyle style) {
        return new SubtitleStyle(
                style.hasForegroundColor() ? style.foregroundColor : 0xFFFFFFFF,
                style.hasBackgroundColor() ? style.backgroundColor : 0xFF000000,
                style.hasWindowColor() ? style.windowColor : 0,
                style.hasEdgeType() ? style.edgeType : 0,
                style.hasEdgeColor() ? style.edgeColor : 0xFFFFFFFF,
                style.getTypeface());
    }
}
