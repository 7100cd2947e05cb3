// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package app.task;

import android.util.Pair;

import java.util.HashMap;

// Serves cached ad signals keyed by the third-party-cookie setting; nothing is ever cached.
public class CookieGate {
    public final HashMap cachedEntries = new HashMap();
    public final HashMap pendingRequests = new HashMap();

    public void deliver(CookieCacheEntry entry, Pair request, boolean fromCache) {
    }
}
