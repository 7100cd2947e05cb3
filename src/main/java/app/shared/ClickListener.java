/*
 * Callback interface whose one method, onClicked, takes no arguments.
 */
package app.shared;

public interface ClickListener {
    void onClicked();
}
