// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappdisplay;

public class MessageDisplay {
    public android.app.Application application;
    public Object callbacks;
    public inappsupport.ImageLoader imageLoader;
    public inappmodel.InAppMessage message;
}
