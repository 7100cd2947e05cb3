// Stand-in for Play services' cloud-messaging request: id, kind and payload.
package messaging;

import android.os.Bundle;

public class MessageRequest {
    public final int id;
    public final int what;
    public final Bundle data;

    public MessageRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
    }
}
