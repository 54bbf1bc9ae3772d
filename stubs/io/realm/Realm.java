// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per thread and configuration, used only on its thread and counted: it closes when
 * each getDefaultInstance has its close. Instances of one path share one store without snapshots:
 * a reader sees another thread's uncommitted writes.
 */
public class Realm {

    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, RealmSchema> STORES = new HashMap<String, RealmSchema>();
    private static final ThreadLocal<Map<RealmConfiguration, Realm>> INSTANCES = new ThreadLocal<Map<RealmConfiguration, Realm>>();
    private static final Map<RealmConfiguration, Integer> OPEN = new HashMap<RealmConfiguration, Integer>();

    private final RealmConfiguration configuration;
    private int references;

    final long threadId = Thread.currentThread().getId();
    final RealmSchema schema;
    private final String path;

    private Realm(RealmConfiguration configuration, String path, RealmSchema schema) {
        this.configuration = configuration;
        this.path = path;
        this.schema = schema;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (INSTANCES.get() == null) {
            INSTANCES.set(new HashMap<RealmConfiguration, Realm>());
        }
        String path = defaultConfiguration.path;
        // The store exists only in memory while this class stays loaded, so nothing outlives the
        // process, unlike Realm, which keeps data in the file at the path.
        if (!STORES.containsKey(path)) {
            STORES.put(path, new RealmSchema(path));
        }
        if (!INSTANCES.get().containsKey(defaultConfiguration)) {
            INSTANCES.get().put(defaultConfiguration, new Realm(defaultConfiguration, path, STORES.get(path)));
        }
        OPEN.put(defaultConfiguration, getGlobalInstanceCount(defaultConfiguration) + 1);
        Realm realm = INSTANCES.get().get(defaultConfiguration);
        realm.references++;
        return realm;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** The getDefaultInstance calls on every thread that have no close yet. */
    public static synchronized int getGlobalInstanceCount(RealmConfiguration configuration) {
        return OPEN.containsKey(configuration) ? OPEN.get(configuration) : 0;
    }

    public void close() {
        checkIfValid();
        synchronized (Realm.class) {
            OPEN.put(configuration, getGlobalInstanceCount(configuration) - 1);
        }
        if (--references == 0) {
            INSTANCES.get().remove(configuration);
        }
    }

    public String getPath() {
        return path;
    }

    void checkIfValid() {
        if (Thread.currentThread().getId() != threadId) {
            throw new IllegalStateException("This Realm instance and its objects belong to another thread.");
        }
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        schema.getColumnInfo(clazz);
        return schema.transaction.getTable("class_" + clazz.getSimpleName());
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex) {
        E object = clazz.cast(schema.newProxy(clazz));
        ((RealmObjectProxy) object).realmGet$proxyState().setRealm$realm(this);
        ((RealmObjectProxy) object).realmGet$proxyState().setRow$realm(getTable(clazz).getUncheckedRow(rowIndex));
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRow());
    }

    /**
     * Fails if a row already holds the key. The app's only primary key is a String.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        return get(clazz, getTable(clazz).addEmptyRowWithPrimaryKey((String) primaryKeyValue));
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copyOrUpdate(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyOrUpdate(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copyOrUpdate(E object, boolean update) {
        checkIfValid();
        Class<?> clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();
        try {
            return (E) RealmSchema.proxyClass(clazz).getMethod("copyOrUpdate", Realm.class, clazz, boolean.class, Map.class)
                    .invoke(null, this, object, update, new HashMap<RealmModel, RealmObjectProxy>());
        } catch (Exception e) {
            throw RealmSchema.unwrap(e);
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        schema.transaction.beginWrite();
    }

    public void commitTransaction() {
        checkIfValid();
        schema.transaction.commitWrite();
    }

    public void cancelTransaction() {
        checkIfValid();
        schema.transaction.cancelWrite();
    }

    /**
     * Commits, or if the transaction throws, cancels and rethrows.
     */
    public void executeTransaction(Transaction transaction) {
        // With a null transaction a write begins, execute throws NullPointerException and the
        // write is cancelled, unlike Realm, which throws IllegalArgumentException first.
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (schema.transaction.isInWrite()) {
                cancelTransaction();
            }
            throw e;
        }
    }
}
