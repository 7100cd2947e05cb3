// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package common;

import java.util.IdentityHashMap;

// Attributes keyed by identity.
public class AttributeMap {
    public final IdentityHashMap entries;

    public AttributeMap(IdentityHashMap entries) {
        this.entries = entries;
    }
}
