// Stand-in for a library logging/JSON internal merged into the first commit.
package jsonlog;

public final class JsonLog {
    public static final JsonLog shared = new JsonLog();

    private JsonLog() {
    }
}
