// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package caching;

import providers.ValueProvider;

/** Asks its provider once and keeps the value. */
public class CachedProvider implements ValueProvider {
    private final ValueProvider provider;
    private Object value;
    private boolean done;

    private CachedProvider(ValueProvider provider) {
        this.provider = provider;
    }

    public static ValueProvider wrap(ValueProvider provider) {
        return provider instanceof CachedProvider ? provider : new CachedProvider(provider);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = provider.get();
            done = true;
        }
        return value;
    }
}
