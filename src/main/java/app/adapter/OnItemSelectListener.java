/*
 * Single-method callback taking an int position; ChoiceAdapter's image-mode constructor accepts
 * it.
 */
package app.adapter;

public interface OnItemSelectListener {
    void onItemSelected(int position);
}
