// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package app.core;

import providers.ValueProvider;

public class ApplicationBoundProvider implements ValueProvider {
    public final ValueProvider application;
    public final ValueProvider source;

    public ApplicationBoundProvider(ValueProvider application, ValueProvider source) {
        this.application = application;
        this.source = source;
    }

    @Override
    public Object get() {
        return null;
    }
}
