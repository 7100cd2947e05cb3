/*
 * Single-method callback taking an int position; CardListAdapter's mode 0 constructor accepts it.
 */
package app.adapter;

public interface OnCardClickListener {
    void onItemSelected(int position);
}
