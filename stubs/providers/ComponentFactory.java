// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package providers;

public class ComponentFactory implements ValueProvider {
    public final ValueProvider[] sources;
    public final int kind;

    public ComponentFactory(ValueProvider first, ValueProvider second, ValueProvider third, int kind) {
        this.sources = new ValueProvider[]{first, second, third};
        this.kind = kind;
    }

    @Override
    public Object get() {
        // This stub always returns null, while an injection provider returns an instance.
        return null;
    }
}
