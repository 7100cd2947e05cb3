/*
 * Plain mutable holder; ContentSearchTask's playlist movie search matches on name, and rating
 * stays the text it was given.
 */
package app.item;

// A movie: name, stream id (or the stream URL for playlists), poster, rating and group.
public class MediaItem {

    public String name;
    public String id;
    public String imageUrl;
    public String rating;
    public String group;

    public MediaItem(String name, String id, String imageUrl, String rating, String group) {
        this.name = name;
        this.id = id;
        this.imageUrl = imageUrl;
        this.rating = rating;
        this.group = group;
    }
}
