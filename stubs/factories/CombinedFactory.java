// Stand-in for a dependency-injection internal merged into the first commit: providers that hand out what they are given.
package factories;

import config.ConfigProvider;
import providers.ValueProvider;

public class CombinedFactory implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ConfigProvider third;
    public final int kind;

    public CombinedFactory(ValueProvider first, ValueProvider second, ConfigProvider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Always null here; a real dependency-injection provider builds and returns the value.
        return null;
    }
}
