// Stand-in for OkHttp's disk cache under a renamed name: becomes a real okhttp3.Cache in the client.
package httpclient;

import java.io.File;

import okhttp3.Cache;

public class DiskCache {

    public final File directory;
    public final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public Cache toOkHttp() {
        return new Cache(directory, maxSize);
    }
}
