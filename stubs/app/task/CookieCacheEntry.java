// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package app.task;

// A cached ad signal with its expiry.
public class CookieCacheEntry {
    public long expiresAtMillis;
}
