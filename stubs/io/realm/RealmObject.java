// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

public abstract class RealmObject implements RealmModel {

    /**
     * Deletes the row. Every object of that row becomes invalid, and the row leaves the link
     * lists pointing at it.
     */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmObjectProxy) this).realmGet$proxyState();
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().getTable().remove(proxyState.getRow$realm().getIndex());
    }

    public final boolean isValid() {
        return isValid(this);
    }

    // An unmanaged object is always valid, a managed one while its row exists.
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            return true;
        }
        UncheckedRow row = ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm();
        return row.getTable().isValid(row.getIndex());
    }
}
