// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package adsupport;

public interface ResultCallback {
    default void handleError(Throwable p0) { }
    default void handleMessage(Object p0) { }
}
