/*
 * Base for read-only collections: every mutator throws UnsupportedOperationException, and toArray
 * is built on the subclass's fillArray, with a fast path for subclasses that expose a backing
 * array and a range within it.
 */
package app.core;

import com.google.android.gms.internal.ads.dw;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Spliterator spliterator() {
        return dw.o(this);
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] other) {
        // Calling getClass on a null array throws NullPointerException, which rejects null before
        // any work is done.
        other.getClass();
        int size = size();
        int arrayLength = other.length;
        // If the array is too small and there is a backing array, the range from getFromIndex to
        // getToIndex is copied directly in the caller's array type; otherwise a new array of
        // exactly size elements in that type is made and filled.
        if (arrayLength < size) {
            // Copy straight from the backing array when there is one.
            Object[] internal = getBackingArray();
            if (internal != null) {
                Object[] slice =
                        Arrays.copyOfRange(internal, getFromIndex(), getToIndex(), other.getClass());
                return slice;
            }
            if (arrayLength != 0) {
                other = Arrays.copyOf(other, 0);
            }
            other = Arrays.copyOf(other, size);
        } else if (arrayLength > size) {
            other[size] = null;
        }
        fillArray(other);
        return other;
    }

    /**
     * These are called only when getBackingArray returns non-null, so subclasses without a backing
     * array need not override them.
     */
    public int getFromIndex() {
        throw new UnsupportedOperationException();
    }

    public int getToIndex() {
        throw new UnsupportedOperationException();
    }

    public abstract int fillArray(Object[] dst);

    public Object[] getBackingArray() {
        return null;
    }
}
