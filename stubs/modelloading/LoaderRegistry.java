// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package modelloading;

public class LoaderRegistry {
}
