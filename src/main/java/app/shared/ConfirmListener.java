/*
 * Callback interface whose one method, onConfirm, takes no arguments.
 */
package app.shared;

public interface ConfirmListener {
    void onConfirm();
}
