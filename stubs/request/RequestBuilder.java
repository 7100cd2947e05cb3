// Stand-in for OkHttp's Request.Builder under a renamed name: collects URL, method, headers and tags.
package request;

import java.util.Collections;
import java.util.Map;

import headers.HeaderList;
import messages.HttpRequest;
import net.WebAddress;
import okhttp3.RequestBody;

public class RequestBuilder {

    public Object headers = new HeaderList();
    public Map tags = Collections.emptyMap();
    private String url;
    private String method = "GET";
    private RequestBody body;

    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Nothing is checked here, while OkHttp rejects a GET with a body or a POST without one.
     */
    public RequestBuilder method(String method, RequestBody body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public HttpRequest build() {
        return new HttpRequest(new WebAddress(url), method, (HeaderList) headers, body, tags);
    }
}
