// Stand-in for a media player (ExoPlayer/media3) library type.
package format;

import java.io.IOException;

public class ParseFailure extends IOException {
    public ParseFailure(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParseFailure forMalformedManifest(String message, Throwable cause) {
        // Nothing marks the content as malformed or the data as a manifest, unlike media3.
        return new ParseFailure(message, cause);
    }
}
