/*
 * Callback interface that reports a chosen limit as an int id through its one method.
 */
package app.shared;

public interface LimitListener {
    void onLimitSelected(int id);
}
