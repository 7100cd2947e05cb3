/*
 * Bidirectional iterator over a ReadOnlyList that fixes its upper bound to the list's size at
 * creation and rejects add and set. The cursor sits between elements: next returns the element at
 * the cursor and moves right, while previous moves left and returns that element.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {
    public final int end;
    public int cursor;
    public final ReadOnlyList list;

    public ReadOnlyListIterator(ReadOnlyList list, int index) {
        int size = list.size();
        // The index may equal size, which starts the iterator at the end: for size 3 and index 3,
        // hasNext is false and previous returns element 2.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(CoreSupport.formatIndexError("index", index, size));
        }
        // The bound is never refreshed, so hasNext relies on the size seen here.
        this.end = size;
        this.cursor = index;
        this.list = list;
    }

    public final Object getElement(int index) {
        return this.list.get(index);
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.end;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return getElement(this.cursor++);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return getElement(--this.cursor);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
