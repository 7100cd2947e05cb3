/*
 * Plain holder of one saved login; the same class serves both account styles, with unused fields
 * left as given.
 */
package app.item;

// A saved login: xui/stream accounts use user, password and server url, playlists their name and url.
public class UserItem {

    public String id;
    public String name;
    public String username;
    public String password;
    public String url;
    /**
     * userType tells which fields carry the login; ListAdapter mode 3 shows only name, whatever
     * the type.
     */
    public String userType;

    public UserItem(String id, String name, String username, String password, String url, String userType) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.password = password;
        this.url = url;
        this.userType = userType;
    }
}
