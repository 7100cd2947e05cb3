// Stand-in for OkHttp's Request under a renamed name: URL, method, headers, body and tags of one request.
package messages;

import java.util.Map;

import headers.HeaderList;
import net.WebAddress;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequest {

    public final WebAddress url;
    public final String method;
    public final RequestBody body;
    private final HeaderList headers;
    private final Map tags;

    public HttpRequest(WebAddress url, String method, HeaderList headers, RequestBody body, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    public Request toOkHttp() {
        Request.Builder builder = new Request.Builder().url(url.url).headers(headers.build()).method(method, body);
        for (Object entry : tags.entrySet()) {
            Map.Entry tag = (Map.Entry) entry;
            builder.tag((Class) tag.getKey(), tag.getValue());
        }
        return builder.build();
    }
}
