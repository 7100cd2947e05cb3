// Stand-in for the WebKit reply-proxy peer factory: compile-level only.
package task;

import java.util.concurrent.Callable;

/** Creates the peer object of a reply proxy. */
public class PeerFactory implements Callable<Object> {
    public final Object proxy;
    public final int kind;

    public PeerFactory(Object proxy, int kind) {
        this.proxy = proxy;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
