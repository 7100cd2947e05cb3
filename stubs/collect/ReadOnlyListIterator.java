// Stand-in for Guava's UnmodifiableListIterator under a renamed name: a read-only view of a list iterator.
package collect;

import java.util.ListIterator;

/**
 * Forwards reads and moves to the wrapped iterator; remove, set and add throw
 * UnsupportedOperationException.
 */
public class ReadOnlyListIterator implements ListIterator {
    private final ListIterator iterator;

    public ReadOnlyListIterator(ListIterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }

    @Override
    public boolean hasPrevious() {
        return iterator.hasPrevious();
    }

    @Override
    public Object previous() {
        return iterator.previous();
    }

    @Override
    public int nextIndex() {
        return iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return iterator.previousIndex();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
