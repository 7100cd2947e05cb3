// Stand-in for Okio's Okio.source/Okio.buffer under renamed names: hands on to the real ones.
package buffer;

import java.io.InputStream;

import stream.BufferedSource;

public class BufferFactory {

    public static Object source(Object in) {
        return okio.Okio.source((InputStream) in);
    }

    public static BufferedSource buffer(Object source) {
        return new BufferedSource(okio.Okio.buffer((okio.Source) source));
    }
}
