// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

import io.realm.internal.UncheckedRow;

/**
 * The Realm and row behind a managed object.
 */
public final class ProxyState<E extends RealmModel> {

    private Realm realm;
    private UncheckedRow row;

    public ProxyState(Class<E> clazz, E model) {
    }

    public Realm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(Realm realm) {
        this.realm = realm;
    }

    public UncheckedRow getRow$realm() {
        return row;
    }

    public void setRow$realm(UncheckedRow row) {
        this.row = row;
    }
}
