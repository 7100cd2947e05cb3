/*
 * Plain holder for one parsed playlist entry; PlaylistTask's parser sets its public fields once
 * through the constructor.
 */
package app.media.loader;

/** One playlist entry as stored in json_playlist: its name, stream URL, logo and group. */
public class PlaylistEntry {

    public String name;
    public String url;
    public String logo;
    public String group;

    public PlaylistEntry(String name, String url, String logo, String group) {
        this.name = name;
        this.url = url;
        this.logo = logo;
        this.group = group;
    }
}
