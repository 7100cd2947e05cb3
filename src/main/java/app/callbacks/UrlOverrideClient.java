/*
 * Keeps link navigation inside the same WebView by loading the URL itself and returning true. Kind
 * 0 does this for the request-based overload and kind 1 for the string-based one. Every other
 * pairing of kind and overload falls back to the default WebViewClient behaviour.
 */
package app.callbacks;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient {

    // Selects which overload loads the URL in place
    public final int kind;

    public UrlOverrideClient(int i) {
        this.kind = i;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        switch (this.kind) {
            case 0:
                // Loading the URL here and returning true cancels the default handling, so the
                // page opens in this WebView.
                webView.loadUrl(webResourceRequest.getUrl().toString());
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
    }

    @Override 
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        switch (this.kind) {
            case 1:
                webView.loadUrl(str);
                return true;
            default:
                return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
