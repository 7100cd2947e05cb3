// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package app.task;

import android.content.Context;
import android.webkit.WebView;

// An ad request made from a WebView.
public class CookieRequest {
    public Context context;
    public WebView webView;
}
