// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package components;

import container.ComponentContainer;

// Creates a component from its dependencies.
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
