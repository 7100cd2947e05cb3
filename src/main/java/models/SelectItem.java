/*
 * A plain mutable entry; icon is an int identifier rather than an image object.
 */
package models;

// An entry of the login-type chooser: title, icon and whether it is one of the extra actions.
public class SelectItem {

    public String title;
    public int icon;
    public boolean extra;

    public SelectItem(String title, int icon, boolean extra) {
        this.title = title;
        this.icon = icon;
        this.extra = extra;
    }
}
