/*
 * Map built on the index-addressed storage of ArrayMapBase, adding the Map interface and its three
 * views. entrySet, keySet and values are each created on first request, cached in a field and
 * reused. Each view reads and writes the map itself through keyAt, valueAt, setValueAt and
 * removeAt, so changes through a view change the map and the other way round. Iterators take the
 * size when created and adjust it only for their own removals. The entry iterator is itself the
 * Entry it returns, so an entry reports whatever slot the iterator currently points at.
 */
package util.collections;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import util.compat.ObjectUtils;

public class ArrayMap<K, V> extends ArrayMapBase<K, V> implements Map<K, V> {

    //region Fields

    EntrySet entrySetView;
    /**
     * Views are built lazily in entrySet, keySet and values and kept here, so repeated calls
     * return the same instance.
     */
    KeySet keySetView;
    ValueCollection valuesView;

    //endregion

    //region Construction

    public ArrayMap() {
    }

    public ArrayMap(int startSize) {
        super(startSize);
    }

    public ArrayMap(ArrayMapBase map) {
        super(map);
    }

    //endregion

    //region Methods

    static <T> boolean equalsSet(Set<T> set, Object obj) {
        // Set equality as Set requires: true for the same object, false for a non-Set, otherwise
        // equal sizes plus containsAll. For keys {a, b} against a set {b, a}, both sizes are 2 and
        // every element is found, so the result is true.
        boolean z = true;
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set set2 = (Set) obj;
        // containsAll can call the other set's contains, which may throw for null or foreign
        // types; such sets are reported as unequal instead of failing.
        try {
            if (set.size() != set2.size() || !set.containsAll(set2)) {
                z = false;
            }
            return z;
        } catch (NullPointerException e) {
            return false;
        } catch (ClassCastException e2) {
            return false;
        }
    }

    @Override
    public boolean containsKey(Object obj) {
        // The cast is unchecked and erased, so any object, even one of the wrong type, reaches the
        // base lookup.
        return super.containsKey((K) obj);
    }

    @Override
    public boolean containsValue(Object obj) {
        return super.containsValue((V) obj);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        // Build the entry view once and cache it.
        EntrySet entryVar = entrySetView;
        if (entryVar == null) {
            entryVar = new EntrySet();
            entrySetView = entryVar;
        }
        return entryVar;
    }

    @Override
    public V get(Object obj) {
        return super.get((K) obj);
    }

    @Override
    public Set<K> keySet() {
        KeySet keyset = keySetView;
        if (keyset == null) {
            keyset = new KeySet();
            keySetView = keyset;
        }
        return keyset;
    }

    public boolean containsAllKeys(Collection<?> keyCollection) {
        // Stops at the first missing key; an empty collection returns true.
        Iterator<?> it = keyCollection.iterator();
        while (it.hasNext()) {
            if (!containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public boolean removeAllKeys(Collection<?> keyCollection) {
        // Whether anything was removed is judged by size alone, so absent or repeated keys in the
        // collection cost a lookup but change nothing.
        int oldSize = size();
        for (Object next : keyCollection) {
            remove(next);
        }
        return oldSize != size();
    }


    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Reserves room for the largest possible result once before inserting. Keys already
        // present are overwritten, so the final size can end up below the reserved figure.
        ensureCapacity(size() + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean retainAllKeys(Collection<?> keyCollection) {
        int oldSize = size();
        int size2 = size();
        // Walks from the last index down so removing slot i never shifts an entry that has not
        // been checked yet. With keys [a, b, c] and keep {b}, i=2 removes c, i=1 keeps b, and i=0
        // removes a.
        for (int i = size2 - 1; i >= 0; i--) {
            if (!keyCollection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return oldSize != size();
    }

    @Override
    public V remove(Object key) {
        return super.remove((K) key);
    }

    @Override
    public Collection<V> values() {
        ValueCollection valueCollection = valuesView;
        if (valueCollection == null) {
            valueCollection = new ValueCollection();
            valuesView = valueCollection;
        }
        return valueCollection;
    }

    //endregion

    //region Nested Classes

    final class EntrySet extends AbstractSet<Entry<K, V>> {
        /**
         * AbstractSet builds contains, remove, equals and hashCode on this iterator and size, so
         * those operations go through EntryIterator.
         */
        @Override
        public Iterator<Entry<K, V>> iterator() {
            return new EntryIterator();
        }

        @Override
        public int size() {
            return ArrayMap.this.size();
        }
    }

    /**
     * Write-through key view: contains, remove, clear and the bulk operations act on the map,
     * while add and addAll throw UnsupportedOperationException.
     */
    final class KeySet implements Set<K> {
        @Override
        public Object[] toArray() {
            // Returns a fresh array of the keys in index order, which later map changes do not
            // affect.
            int size = ArrayMap.this.size();
            Object[] objArr = new Object[size];
            for (int i = 0; i < size; i++) {
                objArr[i] = keyAt(i);
            }
            return objArr;
        }

        @Override
        public <T> T[] toArray(T[] tArr) {
            // Follows the Collection.toArray contract. An array that is too short is replaced by a
            // new one of the same component type, and a longer one gets null just after the last
            // key. A length-5 array with 3 keys gets keys in slots 0 to 2, null in slot 3, and
            // slot 4 untouched.
            int size = size();
            if (tArr.length < size) {
                tArr = (T[]) Array.newInstance(tArr.getClass().getComponentType(), size);
            }
            for (int i = 0; i < size; i++) {
                tArr[i] = (T) keyAt(i);
            }
            if (tArr.length > size) {
                tArr[size] = null;
            }
            return tArr;
        }

        public boolean add(K k) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends K> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            ArrayMap.this.clear();
        }

        @Override
        public boolean contains(Object obj) {
            return ArrayMap.this.containsKey(obj);
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return ArrayMap.this.containsAllKeys(collection);
        }

        public boolean equals(Object obj) {
            return equalsSet(this, obj);
        }

        public int hashCode() {
            // Sum of key hashes with null counted as 0, the value Set.hashCode requires, so it
            // matches equal sets from other implementations.
            int i = ArrayMap.this.size() - 1;
            int i2 = 0;
            for (; i >= 0; i--) {
                K thisKey = keyAt(i);
                i2 += thisKey == null ? 0 : thisKey.hashCode();
            }
            return i2;
        }

        @Override
        public boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        @Override
        public Iterator<K> iterator() {
            return new KeyIterator();
        }

        @Override
        public boolean remove(Object obj) {
            // A negative index means the key is absent, and nothing is removed.
            int index = ArrayMap.this.indexOfKey((K) obj);
            if (index < 0) {
                return false;
            }
            ArrayMap.this.removeAt(index);
            return true;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return ArrayMap.this.removeAllKeys(collection);
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return ArrayMap.this.retainAllKeys(collection);
        }

        @Override
        public int size() {
            return ArrayMap.this.size();
        }
    }

    /**
     * Write-through value view. Values need not be unique, so remove acts on one matching entry at
     * a time, while the bulk operations scan every slot.
     */
    final class ValueCollection implements Collection<V> {
        @Override
        public Object[] toArray() {
            int size = ArrayMap.this.size();
            Object[] objArr = new Object[size];
            for (int i = 0; i < size; i++) {
                objArr[i] = valueAt(i);
            }
            return objArr;
        }

        @Override
        public <T> T[] toArray(T[] tArr) {
            int size = size();
            if (tArr.length < size) {
                tArr = (T[]) Array.newInstance(tArr.getClass().getComponentType(), size);
            }
            for (int i = 0; i < size; i++) {
                tArr[i] = (T) valueAt(i);
            }
            if (tArr.length > size) {
                tArr[size] = null;
            }
            return tArr;
        }

        @Override
        public boolean add(V v) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends V> collection) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void clear() {
            ArrayMap.this.clear();
        }

        @Override
        public boolean contains(Object obj) {
            return indexOfValue((V) obj) >= 0;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            Iterator<?> it = collection.iterator();
            while (it.hasNext()) {
                if (!contains(it.next())) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public boolean isEmpty() {
            return ArrayMap.this.isEmpty();
        }

        @Override
        public Iterator<V> iterator() {
            return new ValueIterator();
        }

        public boolean remove(Object obj) {
            // Removes one entry whose value matches; other entries holding the same value stay.
            int i = indexOfValue((V) obj);
            if (i < 0) {
                return false;
            }
            ArrayMap.this.removeAt(i);
            return true;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            // After each removal, i and size step back so the entry that moves into slot i is
            // checked next. With values [x, x, y] and {x}, i=0 removes x, i=0 again removes the
            // second x, then y at i=0 is kept, leaving [y].
            boolean z = false;
            int i = 0;
            int size = ArrayMap.this.size();
            while (i < size) {
                if (collection.contains(valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    i--;
                    size--;
                    z = true;
                }
                i++;
            }
            return z;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            // Same step-back walk as removeAll with the test inverted, so only values found in the
            // collection survive.
            boolean z = false;
            int i = 0;
            int size = ArrayMap.this.size();
            while (i < size) {
                if (!collection.contains(valueAt(i))) {
                    ArrayMap.this.removeAt(i);
                    i--;
                    size--;
                    z = true;
                }
                i++;
            }
            return z;
        }

        @Override
        public int size() {
            return ArrayMap.this.size();
        }
    }

    /**
     * One object is both the iterator and the current entry, since next returns this. An entry
     * must therefore be read before the following next call and cannot be kept. valid is false
     * before the first next and after remove, and every Entry method then throws
     * IllegalStateException.
     */
    final class EntryIterator implements Iterator<Entry<K, V>>, Entry<K, V> {
        boolean valid;
        /**
         * Bound fixed from the size at creation. Only this iterator's remove lowers it, so changes
         * made to the map by other means are not seen.
         */
        int lastIndex = ArrayMap.this.size() - 1;
        int index = -1;

        EntryIterator() {
        }

        @Override
        public Entry<K, V> next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            valid = true;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            boolean z = false;
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry<K, V> entry = (Entry) obj;
            if (ObjectUtils.equal(entry.getKey(), ArrayMap.this.keyAt(index)) && ObjectUtils.equal(entry.getValue(), ArrayMap.this.valueAt(index))) {
                z = true;
            }
            return z;
        }

        @Override
        public K getKey() {
            if (valid) {
                return ArrayMap.this.keyAt(index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public V getValue() {
            if (valid) {
                return ArrayMap.this.valueAt(index);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public boolean hasNext() {
            // With size 3, lastIndex is 2 and index starts at -1, so next succeeds three times.
            return index < lastIndex;
        }

        public int hashCode() {
            if (!valid) {
                throw new IllegalStateException("This container does not support retaining Map.Entry objects");
            }
            K thisKey = ArrayMap.this.keyAt(index);
            V thisVal = ArrayMap.this.valueAt(index);
            int i = 0;
            // Key hash XOR value hash with null counted as 0, the formula Map.Entry.hashCode
            // specifies, so it matches entries of other maps.
            int hashCode = thisKey == null ? 0 : thisKey.hashCode();
            if (thisVal != null) {
                i = thisVal.hashCode();
            }
            return hashCode ^ i;
        }

        @Override
        public void remove() {
            if (!valid) {
                throw new IllegalStateException();
            }
            // Stepping index and lastIndex back makes the next call to next land on the entry that
            // moved into the removed slot. Clearing valid makes a second remove throw.
            ArrayMap.this.removeAt(index);
            index--;
            lastIndex--;
            valid = false;
        }

        @Override
        public V setValue(V v) {
            if (valid) {
                // Writes through to the map and returns what setValueAt gives back for that slot.
                return ArrayMap.this.setValueAt(index, v);
            }
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        @Override
        public String toString() {
            return getKey() + "=" + getValue();
        }
    }

    /**
     * The size is taken at creation; removals through this iterator adjust it, other changes to
     * the map do not.
     */
    final class ValueIterator extends IndexIterator<V> {
        ValueIterator() {
            super(ArrayMap.this.size());
        }

        @Override
        protected V elementAt(int index) {
            return ArrayMap.this.valueAt(index);
        }

        @Override
        protected void removeAt(int index) {
            ArrayMap.this.removeAt(index);
        }
    }

    final class KeyIterator extends IndexIterator<K> {
        KeyIterator() {
            super(ArrayMap.this.size());
        }

        @Override
        protected K elementAt(int index) {
            return ArrayMap.this.keyAt(index);
        }

        @Override
        protected void removeAt(int index) {
            ArrayMap.this.removeAt(index);
        }
    }

    //endregion

}
