/*
 * One no-argument callback, so the implementer alone decides everything the action does.
 */
package listeners;

// The main action of the home-screen dialogs (reload / update / load the catalog).
public interface ActionListener {
    void onClicked();
}
