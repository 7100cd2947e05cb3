// Stand-in for OkHttp's response body under a renamed name: hands on to the real body.
package http;

import java.io.IOException;

import okio.BufferedSource;

public class ResponseBody {

    private final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public String string() throws IOException {
        return body.string();
    }

    public BufferedSource source() {
        return body.source();
    }

    public long contentLength() {
        return body.contentLength();
    }
}
