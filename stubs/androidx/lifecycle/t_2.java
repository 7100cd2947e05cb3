// Stand-in for a renamed library internal: compile-level, only the members its callers use.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

// A lifecycle registry: its state (c) and observers.
public class t_2 {
    public m_2 c = m_2.INITIALIZED;
    private final List observers = new ArrayList();

    public void a(Object observer) {
        observers.add(observer);
    }
}
