// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The objects a query found, fixed when it ran. One deleted meanwhile stays here, no longer valid.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }
}
