// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class ImageRequestHandle {
    public ImageRequestHandle(inappsupport.ImageLoader loader, Object request) { }
    public Object tag;
    public Object target;
    public void refresh() { }
}
