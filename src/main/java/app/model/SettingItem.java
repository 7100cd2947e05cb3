/*
 * A plain holder whose three public fields are set once by the constructor and are not validated
 * anywhere in this class.
 */
package app.model;

// A row of the settings menu: title, icon and an optional summary (e.g. the cache size).
public class SettingItem {

    public String title;
    public int icon;
    public String summary;

    public SettingItem(String title, int icon, String summary) {
        this.title = title;
        this.icon = icon;
        this.summary = summary;
    }
}
