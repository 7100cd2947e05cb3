// Stand-in for a media player (ExoPlayer/media3) library type.
package common;

import java.util.IdentityHashMap;

public class AttributeMap {
    public AttributeMap(IdentityHashMap p0) {
    }

    public Object entries;
}
