// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package attrs;

import rpc.AttributeSet;

public class AttributeBuilder {
    private final AttributeSet base;

    public AttributeBuilder(AttributeSet base, int marker) {
        this.base = base;
    }

    public AttributeBuilder set(Object key, Object value) {
        return this;
    }

    public AttributeSet build() {
        return base;
    }
}
