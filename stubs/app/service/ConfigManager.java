// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ConfigManager {
    public void checkOnWorkerThread() { }
    public void initialize() { }
    public void post(Object p0) { }
    public void setCallbackHolder(Object p0) { }
}
