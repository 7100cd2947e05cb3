// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package webkit;

public final class WebViewFeatures {
    public static final class Feature {
        public boolean isSupported() {
            return false;
        }
    }

    public static final Feature messagePayload = new Feature();

    // The payload of a web message, from a WebView whose boundary interface has it; else null.
    public static java.lang.reflect.InvocationHandler payloadOf(Object message) {
        try {
            return (java.lang.reflect.InvocationHandler) message.getClass().getMethod("getMessagePayload").invoke(message);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
