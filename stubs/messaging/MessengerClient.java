// Stand-in for Play services' cloud-messaging client: there is no Play services here, so every send fails.
package messaging;

import android.content.Context;

import java.io.IOException;

import tasks.CompletionSource;
import tasks.Task;

public class MessengerClient {
    private static MessengerClient instance;

    public int nextRequestId;

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public Task send(MessageRequest request) {
        CompletionSource source = new CompletionSource();
        source.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
        return source.task;
    }
}
