/*
 * Backs SessionRealm objects with rows of the class_SessionRealm table, whose two columns, name
 * (string) and initialPage (integer), are both nullable. The column info resolves each column's
 * index once, and every getter and setter checks that the Realm is still valid before it touches
 * the current row through that index. The static methods create the table or check an existing
 * file's schema against it, build managed objects from JSON, from unmanaged objects or by direct
 * row inserts, and make detached unmanaged copies. With no primary key, any object not already
 * managed by the same Realm gets a new row instead of updating one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class SessionRealmRealmProxy extends com.yourcompany.yourpublication.model.SessionRealm
    implements RealmObjectProxy, SessionRealmRealmProxyInterface {

    /**
     * Looks each column up by name in the given table, so the indices follow the file's real
     * column order, and records them under their field names in the indices map.
     */
    static final class SessionRealmColumnInfo extends ColumnInfo {

        public final long nameIndex;
        public final long initialPageIndex;

        SessionRealmColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.nameIndex = getValidColumnIndex(path, table, "SessionRealm", "name");
            indicesMap.put("name", Long.valueOf(this.nameIndex));
            this.initialPageIndex = getValidColumnIndex(path, table, "SessionRealm", "initialPage");
            indicesMap.put("initialPage", Long.valueOf(this.initialPageIndex));

            setIndicesMap(indicesMap);
        }
    }

    /**
     * The getters and setters take the Realm and the row from proxyState, not from the
     * constructor's arguments; the constructor only fixes the column info.
     */
    private final SessionRealmColumnInfo columnInfo;
    private final ProxyState proxyState;

    SessionRealmRealmProxy(ColumnInfo columnInfo) {
        // The cast requires a SessionRealmColumnInfo; any other ColumnInfo throws
        // ClassCastException here.
        this.columnInfo = (SessionRealmColumnInfo) columnInfo;
        this.proxyState = new ProxyState<com.yourcompany.yourpublication.model.SessionRealm>(com.yourcompany.yourpublication.model.SessionRealm.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Checked on every access, so a read after the Realm is closed fails here instead of
        // reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    public void realmSet$name(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a null name is stored as a null cell rather than as an empty
        // string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$initialPage() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty cell comes back as null rather than 0, so an unset page can be told apart from
        // page 0.
        if (proxyState.getRow$realm().isNull(columnInfo.initialPageIndex)) {
            return null;
        }
        // The column holds a long, and the cast keeps its low 32 bits, so any value written
        // through the Integer setter reads back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.initialPageIndex);
    }

    public void realmSet$initialPage(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.initialPageIndex);
            return;
        }
        // Unboxes the Integer and widens it to long for the integer column.
        proxyState.getRow$realm().setLong(columnInfo.initialPageIndex, (long) value);
    }

    /**
     * Creates the table with both columns nullable (the third argument) only when it is absent; an
     * existing table is returned as is without checking its columns, which is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SessionRealm")) {
            Table table = transaction.getTable("class_SessionRealm");
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "initialPage", true);
            return table;
        }
        return transaction.getTable("class_SessionRealm");
    }

    /**
     * The checks run in order: the table exists, it has exactly 2 columns, then name and type and
     * nullability for each field; the first failure throws RealmMigrationNeededException with the
     * file's path. A file with a third column fails at the count check even if both fields match.
     */
    public static SessionRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_SessionRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'SessionRealm' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_SessionRealm");
        final long columnCount = table.getColumnCount();
        if (columnCount != 2) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 2 but was " + columnCount);
        }
        // Keyed by column name, so the checks below do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks need the column indices.
        final SessionRealmColumnInfo columnInfo = new SessionRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // name must be nullable to match a String field that may hold null.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("initialPage")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'initialPage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("initialPage") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'initialPage' in existing Realm file.");
        }
        // initialPage must be nullable because the field is an Integer, not an int.
        if (!table.isColumnNullable(columnInfo.initialPageIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'initialPage' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'initialPage' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * There is no primary key, so this always makes a new object, whatever update says. Only keys
     * present in json are applied.
     */
    @SuppressWarnings("cast")
    public static com.yourcompany.yourpublication.model.SessionRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The row is added before any key is read, and the keys that follow fill it in place.
        com.yourcompany.yourpublication.model.SessionRealm obj = realm.createObject(com.yourcompany.yourpublication.model.SessionRealm.class);
        if (json.has("name")) {
            // An explicit JSON null writes null; a key that is absent leaves the field untouched.
            if (json.isNull("name")) {
                ((SessionRealmRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((SessionRealmRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("initialPage")) {
            // org.json's getInt also accepts numeric strings and truncates decimals, so "4" and
            // 4.7 both store 4.
            if (json.isNull("initialPage")) {
                ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage(null);
            } else {
                ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage((int) json.getInt("initialPage"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.yourcompany.yourpublication.model.SessionRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.yourcompany.yourpublication.model.SessionRealm obj = realm.createObject(com.yourcompany.yourpublication.model.SessionRealm.class);
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek comes first because nextString throws on a null token; skipValue consumes
                // the null before the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SessionRealmRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((SessionRealmRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("initialPage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage(null);
                } else {
                    ((SessionRealmRealmProxyInterface) obj).realmSet$initialPage((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped so the reader stays in step with the stream.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader ready for whatever follows, such as the
        // next element of an array.
        reader.endObject();
        return obj;
    }

    /**
     * A managed object of this Realm comes back as it is. Any other is copied into a new row,
     * since without a primary key there is no row to update.
     */
    public static com.yourcompany.yourpublication.model.SessionRealm copyOrUpdate(Realm realm, com.yourcompany.yourpublication.model.SessionRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the path check, so an object managed on another thread is
        // rejected even if it belongs to the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm on this path is returned without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache is keyed by the source object, so the same object met twice in one copy maps
        // to a single new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.yourcompany.yourpublication.model.SessionRealm) cachedRealmObject;
        }
        com.yourcompany.yourpublication.model.SessionRealm realmObject = realm.createObject(com.yourcompany.yourpublication.model.SessionRealm.class);
        // Cached before the fields are set, so a reference back to this object during the copy
        // finds this row instead of making another.
        cache.put(object, (RealmObjectProxy) realmObject);
        ((SessionRealmRealmProxyInterface) realmObject).realmSet$name(((SessionRealmRealmProxyInterface) object).realmGet$name());
        ((SessionRealmRealmProxyInterface) realmObject).realmSet$initialPage(((SessionRealmRealmProxyInterface) object).realmGet$initialPage());
        return realmObject;
    }

    /**
     * This always adds a new row and returns its index. Null fields are not written, so they stay
     * null.
     */
    public static long insert(Realm realm, com.yourcompany.yourpublication.model.SessionRealm object, Map<RealmModel, Long> cache) {
        // An object already managed by this Realm adds nothing and returns its existing row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and column info are looked up again on each call.
        long tableNativePtr = realm.getTable(com.yourcompany.yourpublication.model.SessionRealm.class).getNativeTablePointer();
        SessionRealmColumnInfo columnInfo = (SessionRealmColumnInfo) realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.SessionRealm.class);
        // Adds exactly one empty row and returns its index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The map records which row each source object went to, for the caller.
        cache.put(object, rowIndex);
        String realmGet$name = ((SessionRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        }
        Number realmGet$initialPage = ((SessionRealmRealmProxyInterface) object).realmGet$initialPage();
        if (realmGet$initialPage != null) {
            // Widens the Integer to the long the column stores.
            Table.nativeSetLong(tableNativePtr, columnInfo.initialPageIndex, rowIndex, realmGet$initialPage.longValue());
        }
        return rowIndex;
    }

    /**
     * Without a primary key there is no row to update, so this too adds a new row. Null fields
     * are written as null.
     */
    public static long insertOrUpdate(Realm realm, com.yourcompany.yourpublication.model.SessionRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(com.yourcompany.yourpublication.model.SessionRealm.class).getNativeTablePointer();
        SessionRealmColumnInfo columnInfo = (SessionRealmColumnInfo) realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.SessionRealm.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((SessionRealmRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name);
        } else {
            // Unlike insert, null is written explicitly here.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex);
        }
        Number realmGet$initialPage = ((SessionRealmRealmProxyInterface) object).realmGet$initialPage();
        if (realmGet$initialPage != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.initialPageIndex, rowIndex, realmGet$initialPage.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialPageIndex, rowIndex);
        }
        return rowIndex;
    }

    public static com.yourcompany.yourpublication.model.SessionRealm createDetachedCopy(com.yourcompany.yourpublication.model.SessionRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        com.yourcompany.yourpublication.model.SessionRealm unmanagedObject;
        // Depth is checked first: currentDepth 3 with maxDepth 2 returns null, as does a null
        // object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.yourcompany.yourpublication.model.SessionRealm)cachedObject.object;
            }
            // The cached object is filled in again and its minDepth lowered, so later visits at
            // this depth or deeper reuse it unchanged.
            unmanagedObject = (com.yourcompany.yourpublication.model.SessionRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.yourcompany.yourpublication.model.SessionRealm();
            // The cache records the depth of the first visit.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SessionRealmRealmProxyInterface) unmanagedObject).realmSet$name(((SessionRealmRealmProxyInterface) realmObject).realmGet$name());
        ((SessionRealmRealmProxyInterface) unmanagedObject).realmSet$initialPage(((SessionRealmRealmProxyInterface) realmObject).realmGet$initialPage());
        // The result is unmanaged, so later changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Exposes proxyState so the static helpers above can tell which Realm, thread and row an
     * object belongs to.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

}
