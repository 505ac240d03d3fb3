// Stand-in for Realm Java's io.realm.RealmList: a list field of a Realm model, kept as a plain list.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Never managed, unlike Realm's lists, which turn live once managed.
 */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
        super();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
