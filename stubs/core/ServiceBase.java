// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package core;

import app.service.EventDispatcher;
import app.service.ServiceCallbacks;
import measurement.Logger;

/** Base of the measurement services: holds the app context. */
public abstract class ServiceBase implements EventDispatcher {
    public final Object context;
    private final Logger logger = new Logger();
    private ServiceCallbacks callbacks;

    public ServiceBase(Object context) {
        this.context = context;
    }

    public void initialize() {
    }

    public ServiceCallbacks getCallbacks() {
        return callbacks;
    }

    public Logger getLogger() {
        return logger;
    }
}
