/*
 * Holds only the image reference, set by the constructor.
 */
package model;

// A poster of the home-screen slider.
public class PosterItem {

    public String posterImage;

    public PosterItem(String posterImage) {
        this.posterImage = posterImage;
    }
}
