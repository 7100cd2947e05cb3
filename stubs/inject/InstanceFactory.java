// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package inject;

import providers.ValueProvider;

/** Provides one fixed instance. */
public class InstanceFactory implements ValueProvider {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
