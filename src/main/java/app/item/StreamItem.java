/*
 * Plain holder of one programme; the title stays encoded and the times stay text until a caller
 * converts them.
 */
package app.item;

// One EPG programme: Base64 title, start and end ("yyyy-MM-dd HH:mm:ss"), status 1 when it has an archive.
public class StreamItem {

    public String encodedTitle;
    public String startTime;
    public String endTime;
    /**
     * The constructor does not set status, so it stays 0, meaning no archive, until assigned.
     */
    public int status;

    public StreamItem(String encodedTitle, String startTime, String endTime) {
        this.encodedTitle = encodedTitle;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
