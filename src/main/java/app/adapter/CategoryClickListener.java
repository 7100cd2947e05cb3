/*
 * Callback contract for taps on a searchable category grid.
 */
package app.adapter;

/**
 * Receives the position, in the full list, of the category opened from a searchable grid.
 */
public interface CategoryClickListener {
    void onCategoryClick(int position);
}
