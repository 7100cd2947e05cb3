// Stand-in for a Firebase in-app messaging internal: no message is ever shown; compile-level only.
package inappsupport;

public class ImageLoader {
    public com.bumptech.glide.g requestManager;
}
