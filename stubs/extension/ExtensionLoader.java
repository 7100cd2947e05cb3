// Stand-in for a media player (ExoPlayer/media3) library type.
package extension;

import java.lang.reflect.Constructor;

// Looks up an optional extension's constructor; no extension is present.
public class ExtensionLoader {
    public Constructor getConstructor() throws ClassNotFoundException {
        throw new ClassNotFoundException("extension not present");
    }
}
