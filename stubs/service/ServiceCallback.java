// Stand-in for a Firebase-measurement internal merged into the first commit: does nothing.
package service;

import measurement.Logger;

public class ServiceCallback {
    public Object helper;
    private final Logger logger = new Logger();

    public Logger logger() {
        return logger;
    }
}
