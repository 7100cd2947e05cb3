// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package errors;

import java.io.IOException;

public class PlaybackFailure extends IOException {
    public PlaybackFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
