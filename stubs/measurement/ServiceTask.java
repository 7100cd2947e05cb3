// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package measurement;

import app.service.ClientCallback;

public class ServiceTask implements Runnable {
    public final ServiceClient client;
    public final ClientCallback callback;
    public final int kind;

    public ServiceTask(ServiceClient client, ClientCallback callback, int kind) {
        this.client = client;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
