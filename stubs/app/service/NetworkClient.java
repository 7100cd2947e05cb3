// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class NetworkClient {
    public Object appContext;
    public static byte[] readBody(Object p0) { return null; }
    public app.service.ConfigManager scheduler() { return null; }
}
