// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package app.core;

import providers.ValueProvider;

public class AggregateProvider implements ValueProvider {
    public final ValueProvider[] sources;

    public AggregateProvider(ValueProvider... sources) {
        this.sources = sources;
    }

    @Override
    public Object get() {
        return null;
    }
}
