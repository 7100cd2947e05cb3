// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imagemodel;

public class HeaderedUrl {
    public final String url;
    public final RequestHeaders headers;

    public HeaderedUrl(String url, RequestHeaders headers) {
        this.url = url;
        this.headers = headers;
    }
}
