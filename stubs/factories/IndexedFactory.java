// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package factories;

import providers.ValueProvider;

public class IndexedFactory implements ValueProvider {
    public final int index;

    public IndexedFactory(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        // Always null here, unlike a real provider.
        return null;
    }
}
