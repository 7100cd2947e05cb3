// Stand-in for an ads SDK internal: no ad ever loads; compile-level only.
package client;

public class ContextClient {
    public ContextClient(Object p0, int p1) {
    }
}
