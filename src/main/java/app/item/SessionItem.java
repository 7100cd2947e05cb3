/*
 * Plain holder of four strings, stored in the constructor's order; nothing is validated when it is
 * built.
 */
package app.item;

// An account linked to this device on the panel (server type, user, password, server url).
public class SessionItem {

    public String serverType;
    public String username;
    public String password;
    public String url;

    public SessionItem(String serverType, String username, String password, String url) {
        this.serverType = serverType;
        this.username = username;
        this.password = password;
        this.url = url;
    }
}
