// Stand-in for media3's control-view resources helper (drawables and labels of the controller).
package controls;

import android.content.res.Resources;

public class CaptionResources {
    public final Resources resources;

    public CaptionResources(Resources resources) {
        this.resources = resources;
    }
}
