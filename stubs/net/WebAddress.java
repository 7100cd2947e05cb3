// Stand-in for OkHttp's HttpUrl under a renamed name: the parsed URL and its host.
package net;

import okhttp3.HttpUrl;

public class WebAddress {

    public final HttpUrl url;
    public final String host;

    public WebAddress(String url) {
        this.url = HttpUrl.get(url);
        this.host = this.url.host();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
