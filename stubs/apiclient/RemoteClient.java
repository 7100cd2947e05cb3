// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package apiclient;

public class RemoteClient {
    public void disconnect(String reason) {
    }
}
