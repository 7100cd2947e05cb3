/*
 * Swaps the calling thread's StrictMode policy for permit-all. Network work on that thread then
 * draws no StrictMode penalty until another policy is set.
 */
package network;

import android.os.StrictMode;

/** Lets the calling thread open a plain connection (the loaders' direct-request fallback). */
public final class NetworkGuard {

    private NetworkGuard() {
    }

    public static void prepare() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
    }
}
