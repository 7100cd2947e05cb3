// Stand-in for the YouTube player library: the player loads nothing; compile-level only.
package webplayer;

import android.webkit.WebView;

public class WebVideoPlayer {
    public WebView webView;

    // Calls a function of the page's player; nothing is loaded, so nothing runs.
    public void invoke(WebView view, String function, Object[] args) {
    }
}
