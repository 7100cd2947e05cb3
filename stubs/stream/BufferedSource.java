// Stand-in for Okio's BufferedSource under a renamed name: hands on to the real one.
package stream;

import java.io.InputStream;

public class BufferedSource {

    public final okio.BufferedSource source;

    public BufferedSource(okio.BufferedSource source) {
        this.source = source;
    }

    public InputStream inputStream() {
        return source.inputStream();
    }
}
