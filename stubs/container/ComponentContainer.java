// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package container;

// Gives components their dependencies.
public interface ComponentContainer {
}
