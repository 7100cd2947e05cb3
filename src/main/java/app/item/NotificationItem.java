/*
 * Plain holder; the fields are stored as given, so message stays raw HTML and date stays text.
 */
package app.item;

// A notification from the panel: title, HTML message and date.
public class NotificationItem {

    public String title;
    public String message;
    public String date;

    public NotificationItem(String title, String message, String date) {
        this.title = title;
        this.message = message;
        this.date = date;
    }
}
