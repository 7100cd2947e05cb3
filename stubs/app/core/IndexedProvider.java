// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package app.core;

import providers.ValueProvider;

public class IndexedProvider implements ValueProvider {
    public final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        return null;
    }
}
