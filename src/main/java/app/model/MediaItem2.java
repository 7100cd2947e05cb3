/*
 * A download's request data plus its on-disk state. Being Serializable lets it be written whole;
 * the download fields start empty with progress 0 and are filled later.
 */
package app.model;

import java.io.Serializable;

// A movie download: what to fetch (url, container) and, once on disk, its temp name, file and progress.
public class MediaItem2 implements Serializable {

    public String name;
    public String streamId;
    public String imageUrl;
    public String url;
    public String container;
    public String tempName = "";
    public String filePath = "";
    public int progress;

    public MediaItem2(String name, String streamId, String imageUrl, String url, String container) {
        this.name = name;
        this.streamId = streamId;
        this.imageUrl = imageUrl;
        this.url = url;
        this.container = container;
    }
}
