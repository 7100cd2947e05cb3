// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package builders;

import support.ValueBundle;

// Builds the provider bundle of a component.
public interface ComponentBuilder {
    ValueBundle createFactory();
}
