// Stand-in for OkHttp's RealCall under a renamed name: runs its request through the real client.
package calls;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import http.HttpClient;
import http.Response;
import messages.HttpRequest;
import okhttp3.Call;

public class HttpCall {

    public final HttpClient client;
    public final HttpRequest request;
    public final AtomicBoolean executed = new AtomicBoolean();
    public final Object listener = new Object();
    public final boolean webSocket = false;
    public Object creationTrace;
    public volatile boolean canceled;
    private volatile Call call;

    public HttpCall(HttpClient client, HttpRequest request) {
        this.client = client;
        this.request = request;
    }

    /**
     * executed is never checked here, so a repeat call runs again, while OkHttp's RealCall throws
     * IllegalStateException.
     */
    public Response execute() throws IOException {
        call = client.okHttp.newCall(request.toOkHttp());
        if (canceled) {
            call.cancel();
        }
        return new Response(call.execute());
    }

    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
