// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappmodel;

public class BannerMessage extends inappmodel.InAppMessage {
    public inappmodel.MessageAction action;
}
