/*
 * Two small static helpers: one shows a toast, and the other builds a dynamic proxy that forwards
 * an interface's calls to an InvocationHandler.
 */
package app.message;

import android.content.Context;
import android.widget.Toast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

// Short messages to the user; several names the screens use show the same toast.
public final class MessageHelper {

    private MessageHelper() {
    }

    public static void showToast(Context context, String message, int duration) {
        // Null or empty text shows nothing.
        if (message != null && !message.isEmpty()) {
            Toast.makeText(context, message, duration).show();
        }
    }

    // Wraps a WebView-provider handler as the given boundary interface.
    public static <T> T castTo(Class<T> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // type must be an interface for Proxy to accept it. The cast can't fail, because the proxy
        // implements exactly that interface.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
