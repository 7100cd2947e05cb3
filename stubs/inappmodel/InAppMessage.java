// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappmodel;

public class InAppMessage {
    public com.google.firebase.inappmessaging.model.MessageType type;
    public inappmodel.ImageData imageData() { return null; }
}
