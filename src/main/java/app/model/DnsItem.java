/*
 * Pairs a displayed server title with the address it stands for.
 */
package app.model;

// A server address offered at sign-in: shown title and its url.
public class DnsItem {

    public String title;
    public String url;

    public DnsItem(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
