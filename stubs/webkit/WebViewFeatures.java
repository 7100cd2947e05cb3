// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package webkit;

public final class WebViewFeatures {
    public static final class Feature {
        public boolean isSupported() {
            return false;
        }
    }

    public static final Feature messagePayload = new Feature();
}
