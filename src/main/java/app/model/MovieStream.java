/*
 * Identifies a movie's stream by id, name and container. isDownloaded starts false, and being a
 * boxed Boolean, it can also hold null.
 */
package app.model;

// The playable stream of a movie as read from its info: id, name, container and download state.
public class MovieStream {

    public String streamId;
    public String name;
    public String container;
    public Boolean isDownloaded = Boolean.FALSE;

    public MovieStream(String streamId, String name, String container) {
        this.streamId = streamId;
        this.name = name;
        this.container = container;
    }
}
