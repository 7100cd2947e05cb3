// Stand-in for the media session helper that puts a list of media items on the player: it does nothing.
package events;

import session.ItemsWithStart;

public final class ItemsUtil {

    private ItemsUtil() {
    }

    public static void applyItems(Object playerWrapper, ItemsWithStart items) {
    }
}
