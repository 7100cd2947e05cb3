// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class IdentityStore {
    public void setAppInstanceId(String p0) { }
}
