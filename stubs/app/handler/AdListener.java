// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package app.handler;

public class AdListener {
    public AdListener(Object p0, int p1) {
    }
}
