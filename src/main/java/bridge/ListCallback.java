/*
 * An immutable bundle of three references handed to a click handler; list is a raw List, so
 * element types are checked only where the handler casts them.
 */
package bridge;

import java.util.List;

// The screen and the list behind a menu or cast grid: ClickActionHandler reads the tapped entry
// from list and acts on activity (kind 8 a cast member, 10 a login option).
public final class ListCallback {

    public final Object activity;
    public final int kind;
    public final List list;

    public ListCallback(Object activity, int kind, List list) {
        this.activity = activity;
        this.kind = kind;
        this.list = list;
    }
}
