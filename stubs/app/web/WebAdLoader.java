// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package app.web;

public class WebAdLoader {
    public com.google.android.gms.internal.ads.t4_2 adData;
    public java.util.concurrent.Future adDataFuture;
    public Object context;
    public app.common.AdRequestParams requestParams;
    public android.webkit.WebView webView;
    public String getBaseUrl() { return null; }
}
