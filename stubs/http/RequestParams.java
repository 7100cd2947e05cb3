// Stand-in for OkHttp's multipart form body under a renamed name: a real RequestBody around a MultipartBody.
package http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class RequestParams extends RequestBody {

    public static final MediaType FORM_TYPE = MultipartBody.FORM;

    private final MultipartBody body;

    public RequestParams(MultipartBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
