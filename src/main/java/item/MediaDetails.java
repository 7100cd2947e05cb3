/*
 * A plain holder. name and youtubeTrailer come from the constructor, and every other field starts
 * as an empty string rather than null.
 */
package item;

// The descriptive info of a movie shown on its details screen.
public class MediaDetails {

    public String name;
    public String youtubeTrailer;
    public String genre = "", director = "", cast = "", plot = "", releaseDate = "", rating = "", tmdbId = "";

    public MediaDetails(String name, String youtubeTrailer) {
        this.name = name;
        this.youtubeTrailer = youtubeTrailer;
    }
}
