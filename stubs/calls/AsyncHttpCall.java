// Stand-in for OkHttp's RealCall.AsyncCall under a renamed name: runs the call on the dispatcher and hands the response to its handler.
package calls;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import app.callback.CallbackHandler;

public class AsyncHttpCall implements Runnable {

    public final HttpCall call;
    private final CallbackHandler handler;
    public volatile AtomicInteger perHostCount = new AtomicInteger();

    public AsyncHttpCall(HttpCall call, CallbackHandler handler) {
        this.call = call;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            handler.onDownloadResponse(call, call.execute());
        } catch (IOException e) {
            // A failed request is only logged here, and the handler hears nothing, while OkHttp's
            // AsyncCall passes it to onFailure.
            Log.w("HttpCall", "request failed: " + call.request.url, e);
        } finally {
            call.client.dispatcher.finished(this);
        }
    }
}
