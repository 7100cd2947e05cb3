/*
 * Static helpers for the list loaders. They slice a list into fixed pages, read saved live
 * channels from the local cache database, and collapse groups into distinct categories.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import app.item.ItemModel;
import app.model.CategoryItem;
import cache.ContentCache;

/** What the list loaders share: pages of 15, the saved live channel lists and playlist groups. */
public final class LoaderSupport {

    /**
     * The page size for every loader; changing it changes which items each page number returns.
     */
    public static final int PAGE_SIZE = 15;

    private LoaderSupport() {
    }

    /** Page 1 is the first 15 items; a page past the end is empty. */
    public static ArrayList page(List all, int page) {
        ArrayList items = new ArrayList();
        // Example: page 3 starts at index 30 and takes items up to index 44. Page 0 or below is
        // clamped to start 0, so it returns the same items as page 1.
        int start = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = start; i < Math.min(start + PAGE_SIZE, all.size()); i++) {
            items.add(all.get(i));
        }
        return items;
    }

    /** The channels saved in fav_live or recent_live, newest first (oldest first when reversed). */
    public static ArrayList<ItemModel> savedChannels(Context context, String table, boolean reversed) {
        ArrayList<ItemModel> items = new ArrayList<>();
        ContentCache cache = new ContentCache(context);
        // Rows come by id descending, highest id first. Try-with-resources closes the cursor even
        // if reading a row throws.
        try (Cursor cursor = cache.db.query(table, new String[]{"stream_id", "name", "stream_icon", "category"},
                null, null, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // Column indexes follow the projection above: 0 stream_id, 1 name, 2 stream_icon,
                // 3 category. A null category is stored as "".
                items.add(new ItemModel(cursor.getString(1), cursor.getString(0), cursor.getString(2),
                        cursor.getString(3) == null ? "" : cursor.getString(3)));
            }
        }
        if (reversed) {
            Collections.reverse(items);
        }
        return items;
    }

    /** One category per distinct group name, in first-seen order; the name is also its id. */
    public static ArrayList<CategoryItem> distinctGroups(List groups) {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        for (Object group : groups) {
            if (group != null) {
                // Each element must be a CategoryItem. Nulls are skipped, and a repeated name
                // keeps only its first position.
                names.add(((CategoryItem) group).name);
            }
        }
        ArrayList<CategoryItem> categories = new ArrayList<>();
        for (String name : names) {
            // Example: groups named News, Sport, News give two categories, News and Sport, each
            // with its name as its id.
            categories.add(new CategoryItem(name, name));
        }
        return categories;
    }
}
