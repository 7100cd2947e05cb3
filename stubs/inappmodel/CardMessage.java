// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappmodel;

public class CardMessage extends inappmodel.InAppMessage {
    public inappmodel.ImageData landscapeImage;
    public inappmodel.ImageData portraitImage;
    public Object primaryAction;
    public inappmodel.MessageAction secondaryAction;
}
