// Stand-in for the shaded Guava UnmodifiableIterator in app.core: remove always throws.
package app.core;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
