// Stand-in for a media player (ExoPlayer/media3) library type.
package datasource;

import java.io.InputStream;

public class SourceInputStream extends InputStream {
    @Override
    public int read() {
        return -1;
    }
}
