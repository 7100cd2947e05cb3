// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class EventBundleRequest {
    public Object name;
    public Object value() { return null; }
}
