// Stand-in for Gson internals under R8 names: compile-level only.
package O5;

// Constructs instances of a type.
public interface m_2 {
    Object a();
}
