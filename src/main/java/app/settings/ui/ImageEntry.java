/*
 * A mutable single-field holder; the constructor stores the URL string as given.
 */
package app.settings.ui;

// An entry shown by its image URL.
public class ImageEntry {

    public String imageUrl;

    public ImageEntry(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
