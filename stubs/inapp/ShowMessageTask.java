// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inapp;

public class ShowMessageTask {
    public android.app.Activity activity;
    public ui.MessageBinding binding;
    public inapp.MessageController controller;
}
