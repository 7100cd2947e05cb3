/*
 * A plain holder that the EPG screen fills and ListingAdapter reads. type picks the row kind, and
 * items and rows start empty but are not final, so they can be replaced.
 */
package epg;

import java.util.ArrayList;

import app.item.ItemModel;
import app.item.StreamItem;

/**
 * One block of the EPG list: "logo" holds the channel in items, "listings" its programmes in rows.
 */
public class ListingSection {

    public final String type;
    public ArrayList<ItemModel> items = new ArrayList<>();
    public ArrayList<StreamItem> rows = new ArrayList<>();

    public ListingSection(String type) {
        this.type = type;
    }
}
