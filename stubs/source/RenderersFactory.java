// Stand-in for the media player library's DefaultRenderersFactory; nothing is rendered.
package source;

import android.content.Context;

public class RenderersFactory {
    /**
     * Ignores its arguments; DefaultRenderersFactory uses the context to build renderers.
     */
    public RenderersFactory(Context context, Object config) {
    }
}
