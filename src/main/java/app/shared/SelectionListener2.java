/*
 * Callback pair for selection: one method reports the new selected count, and the other reports
 * that the selection was cleared.
 */
package app.shared;

public interface SelectionListener2 {

    void onSelectionChanged(int selectedCount);
    void onSelectionCleared();
}
