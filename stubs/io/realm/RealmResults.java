// Stand-in for Realm Java's io.realm.RealmResults: the rows a query found, in query order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every row of these results from the Realm; must run inside a write transaction.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        boolean deleted = false;
        for (E row : rows) {
            deleted |= store.remove((RealmModel) row);
        }
        rows.clear();
        return deleted;
    }
}
