// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package app.core;

import providers.ValueProvider;

/** Asks its source once and keeps the value; a source that is no provider is the value itself. */
public class CachingProvider implements ValueProvider {
    private final Object source;
    private Object value;
    private boolean done;

    private CachingProvider(Object source) {
        this.source = source;
    }

    public static CachingProvider of(Object source) {
        return source instanceof CachingProvider ? (CachingProvider) source : new CachingProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = source instanceof ValueProvider ? ((ValueProvider) source).get() : source;
            done = true;
        }
        return value;
    }
}
