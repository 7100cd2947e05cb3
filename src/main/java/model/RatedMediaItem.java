/*
 * A plain mutable record. The rating is kept as the string given, so callers parse it when they
 * need a number.
 */
package model;

// A series: name, series id, cover and rating.
public class RatedMediaItem {

    public String name;
    public String id;
    public String cover;
    public String rating;

    public RatedMediaItem(String name, String id, String cover, String rating) {
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.rating = rating;
    }
}
