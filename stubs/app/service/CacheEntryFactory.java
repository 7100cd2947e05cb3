// Stand-in for a Firebase measurement internal: measures nothing; compile-level only.
package app.service;

public class CacheEntryFactory {
    public CacheEntryFactory(int p0) {
    }
    public static android.webkit.CookieManager cookieManager() { return null; }
}
