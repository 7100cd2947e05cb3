// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inapp;

public class MessageController {
    public display.EntryAnimator animator;
    public Object application;
    public display.MessageDisplay display;
}
