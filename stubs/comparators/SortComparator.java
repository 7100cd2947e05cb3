// Stand-in for a renamed library internal: the comparator of movies (kind 8) or series (kind 9) by rating, ascending.
package comparators;

import java.util.Comparator;

import app.item.MediaItem;

import model.RatedMediaItem;

public class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Double.compare(rating(a), rating(b));
    }

    private double rating(Object item) {
        String rating = kind == 8 ? ((MediaItem) item).rating : ((RatedMediaItem) item).rating;
        try {
            return rating == null || rating.isEmpty() ? 0 : Double.parseDouble(rating);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
