// Stand-in for OkHttp's Headers.Builder under a renamed name: the request headers in order.
package headers;

import okhttp3.Headers;

public class HeaderList {

    private final Headers.Builder builder = new Headers.Builder();

    public HeaderList add(String name, String value) {
        builder.add(name, value);
        return this;
    }

    public Headers build() {
        return builder.build();
    }
}
