// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * The store of one path and its classes. A class is set up on first use by its proxy
 * io.realm.<SimpleName>RealmProxy: initTable, then validateTable for its ColumnInfo.
 */
final class RealmSchema {

    final ImplicitTransaction transaction;
    private final Map<Class<?>, ColumnInfo> columnInfos = new HashMap<Class<?>, ColumnInfo>();

    RealmSchema(String path) {
        this.transaction = new ImplicitTransaction(path);
    }

    static Class<?> proxyClass(Class<?> clazz) throws ClassNotFoundException {
        return Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy");
    }

    synchronized ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        if (!columnInfos.containsKey(clazz)) {
            try {
                proxyClass(clazz).getMethod("initTable", ImplicitTransaction.class).invoke(null, transaction);
                columnInfos.put(clazz, (ColumnInfo) proxyClass(clazz).getMethod("validateTable", ImplicitTransaction.class).invoke(null, transaction));
            } catch (Exception e) {
                throw unwrap(e);
            }
        }
        return columnInfos.get(clazz);
    }

    RealmModel newProxy(Class<? extends RealmModel> clazz) {
        try {
            return (RealmModel) proxyClass(clazz).getDeclaredConstructor(ColumnInfo.class).newInstance(getColumnInfo(clazz));
        } catch (Exception e) {
            throw unwrap(e);
        }
    }

    /**
     * What a reflective call threw, as it was if unchecked.
     */
    static RuntimeException unwrap(Exception e) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        return cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    }
}
