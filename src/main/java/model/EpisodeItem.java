/*
 * A plain mutable record: the constructor sets every field, and none is final, so any can be
 * reassigned afterwards.
 */
package model;

// An episode of a series season.
public class EpisodeItem {

    public String id;
    public String title;
    public String container;
    public String imageUrl;

    public EpisodeItem(String id, String title, String container, String imageUrl) {
        this.id = id;
        this.title = title;
        this.container = container;
        this.imageUrl = imageUrl;
    }
}
