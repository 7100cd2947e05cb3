/*
 * Plain mutable holder with public fields; ContentSearchTask matches search queries against name,
 * and ListAdapter mode 4 shows name.
 */
package app.item;

// A live channel or radio station: name, stream id (or the stream URL for playlists), logo and group.
public class ItemModel {

    public String name;
    public String streamId;
    public String imageUrl;
    public String group;

    public ItemModel(String name, String streamId, String imageUrl, String group) {
        this.name = name;
        this.streamId = streamId;
        this.imageUrl = imageUrl;
        this.group = group;
    }
}
