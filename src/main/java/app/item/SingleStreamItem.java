/*
 * Plain holder of three strings; ListAdapter mode 2 shows its title.
 */
package app.item;

// A single stream URL saved by the user.
public class SingleStreamItem {

    public String id;
    public String title;
    public String url;

    public SingleStreamItem(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
