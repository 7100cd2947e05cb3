// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.lifecycle;

// A lifecycle state.
public enum m_2 {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
