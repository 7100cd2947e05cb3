// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package imagemodel;

import java.util.Map;

public class RequestHeaders {
    public final Map headers;

    public RequestHeaders(Map headers) {
        this.headers = headers;
    }
}
