/*
 * Iterator over slots 0 to size-1 of an indexed container, with subclasses supplying reads and
 * removals through elementAt and removeAt. size is fixed at construction, and only this iterator's
 * remove lowers it. canRemove allows exactly one remove after each next.
 */
package util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

import util.markers.MappedMarker;

public abstract class IndexIterator<T> implements Iterator<T>, MappedMarker {

    //region Fields

    private int size;
    private int cursor;
    private boolean canRemove;

    //endregion

    //region Construction

    public IndexIterator(int _size) {
        size = _size;
    }

    //endregion

    //region Interface Methods

    protected abstract T elementAt(int i);

    protected abstract void removeAt(int i);

    //endregion

    //region Methods

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T elementAt = elementAt(cursor);
        cursor++;
        canRemove = true;
        return elementAt;
    }

    @Override
    public void remove() {
        if (canRemove) {
            // cursor already points past the returned element, so it steps back onto it. After
            // next returns slot 2, cursor is 3; remove deletes slot 2 and leaves cursor at 2 for
            // the element that follows.
            cursor--;
            removeAt(cursor);
            size--;
            canRemove = false;
            return;
        }
        throw new IllegalStateException("Call next() before removing an element.".toString());
    }

    //endregion

}
