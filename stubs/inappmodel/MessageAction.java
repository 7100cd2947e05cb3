// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappmodel;

public class MessageAction {
    public String actionUrl;
    public MessageAction(Object p0, Object p1) {
    }
}
