/*
 * Maps one persisted model type onto a row of the class_PublicationRealm table, which has seven
 * columns: three nullable strings, two nullable integers, a list of links to SessionRealm rows and
 * a nullable date. The instance accessors read and write the row held in proxyState, using column
 * indices that the nested column-info class resolves once and that validateTable checks against
 * the stored schema. The static helpers create the table, fill objects from JSON, copy plain
 * objects into a Realm, write straight to native tables and make detached copies down to a depth
 * limit. When copying into a Realm, copyOrUpdate uses the primary key to choose between copy and
 * update. Each helper hands list elements to the matching SessionRealmRealmProxy method and passes
 * one shared cache along, so an object reached twice maps to a single row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass whose accessors override the model's fields so that every get and set goes to the
 * bound database row. Each accessor first calls checkIfValid on the owning Realm, so the Realm can
 * reject the call before the row is touched.
 */
@SuppressWarnings("all")
public class PublicationRealmRealmProxy extends com.yourcompany.yourpublication.model.PublicationRealm
    implements RealmObjectProxy, PublicationRealmRealmProxyInterface {

    /**
     * Resolves each field's column index in the given table once, by name, and records the same
     * name-to-index pairs in the indices map. The accessors and static writers use these fixed
     * indices, so they hold only for the table layout seen when this info was built.
     */
    static final class PublicationRealmColumnInfo extends ColumnInfo {

        /**
         * One column index per persisted field. The numbers come from the column order in the
         * table, not from the order of these declarations.
         */
        public final long publicationObjectIdIndex;
        public final long publicationDateIndex;
        public final long publicationNameIndex;
        public final long publicationPagesCountIndex;
        public final long publicationSlicesIndex;
        public final long sessionsRealmIndex;
        public final long publicationDateDateIndex;

        PublicationRealmColumnInfo(String path, Table table) {
            // Capacity 7 matches the seven field names registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.publicationObjectIdIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationObjectId");
            indicesMap.put("publicationObjectId", Long.valueOf(this.publicationObjectIdIndex));
            this.publicationDateIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationDate");
            indicesMap.put("publicationDate", Long.valueOf(this.publicationDateIndex));
            this.publicationNameIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationName");
            indicesMap.put("publicationName", Long.valueOf(this.publicationNameIndex));
            this.publicationPagesCountIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationPagesCount");
            indicesMap.put("publicationPagesCount", Long.valueOf(this.publicationPagesCountIndex));
            this.publicationSlicesIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationSlices");
            indicesMap.put("publicationSlices", Long.valueOf(this.publicationSlicesIndex));
            this.sessionsRealmIndex = getValidColumnIndex(path, table, "PublicationRealm", "sessionsRealm");
            indicesMap.put("sessionsRealm", Long.valueOf(this.sessionsRealmIndex));
            this.publicationDateDateIndex = getValidColumnIndex(path, table, "PublicationRealm", "publicationDateDate");
            indicesMap.put("publicationDateDate", Long.valueOf(this.publicationDateDateIndex));

            // Hands the completed map to the ColumnInfo base class for name-based lookup. It runs
            // after every put, so the map it receives already holds all seven entries.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Persisted field names in declaration order, shared by every caller of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("publicationObjectId");
        fieldNames.add("publicationDate");
        fieldNames.add("publicationName");
        fieldNames.add("publicationPagesCount");
        fieldNames.add("publicationSlices");
        fieldNames.add("sessionsRealm");
        fieldNames.add("publicationDateDate");
        // Wrapped as unmodifiable so the single shared list cannot be changed through
        // getFieldNames.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices are shared by all proxies built from the same schema info. The constructor
     * casts the argument, so passing any other ColumnInfo subclass fails with ClassCastException.
     */
    private final PublicationRealmColumnInfo columnInfo;
    /**
     * Holds the Realm and the row this object is bound to. Creators set both through
     * setRealm$realm and setRow$realm, as createOrUpdateUsingJsonObject and copyOrUpdate do,
     * before any accessor runs.
     */
    private final ProxyState proxyState;
    /**
     * Lazily built wrapper over the link column, reused by later getter calls so each call returns
     * the same RealmList instance.
     */
    private RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmRealmList;

    /**
     * Takes the schema's column info and creates an unbound ProxyState for the model class. The
     * proxy is not usable until its Realm and row are set.
     */
    PublicationRealmRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (PublicationRealmColumnInfo) columnInfo;
        // The ProxyState keeps a reference to this proxy and to the model class it stands for.
        this.proxyState = new ProxyState<com.yourcompany.yourpublication.model.PublicationRealm>(com.yourcompany.yourpublication.model.PublicationRealm.class, this);
    }

    @SuppressWarnings("cast")
    public String realmGet$publicationObjectId() {
        // Validity is checked before the row is read, so an unusable Realm is reported instead of
        // reading through a stale row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationObjectIdIndex);
    }

    public void realmSet$publicationObjectId(String value) {
        proxyState.getRealm$realm().checkIfValid();
        // A null value goes through setNull because initTable creates this string column as
        // nullable; any other value is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationObjectIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publicationObjectIdIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$publicationDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationDateIndex);
    }

    public void realmSet$publicationDate(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publicationDateIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public String realmGet$publicationName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.publicationNameIndex);
    }

    public void realmSet$publicationName(String value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.publicationNameIndex, (String) value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$publicationPagesCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The nullable integer column is checked for a null cell before getLong runs, so an empty
        // cell comes back as null and not as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.publicationPagesCountIndex)) {
            return null;
        }
        // The stored long is narrowed to int, so a value outside int range loses its high bits:
        // 4294967301, which is 2^32 + 5, reads back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.publicationPagesCountIndex);
    }

    public void realmSet$publicationPagesCount(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationPagesCountIndex);
            return;
        }
        // Widened to long for storage. Every int fits, so the stored number equals the value
        // given.
        proxyState.getRow$realm().setLong(columnInfo.publicationPagesCountIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public Integer realmGet$publicationSlices() {
        proxyState.getRealm$realm().checkIfValid();
        // Same null-first read as publicationPagesCount, narrowing the stored long to int in the
        // same way.
        if (proxyState.getRow$realm().isNull(columnInfo.publicationSlicesIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.publicationSlicesIndex);
    }

    public void realmSet$publicationSlices(Integer value) {
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationSlicesIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.publicationSlicesIndex, (long) value);
    }

    /**
     * Returns a live list over this row's links rather than a copy, so adds and removes on it
     * change the stored links directly.
     */
    public RealmList<com.yourcompany.yourpublication.model.SessionRealm> realmGet$sessionsRealm() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sessionsRealmRealmList != null) {
            return sessionsRealmRealmList;
        } else {
            // Reached only on the first call. getLinkList gives the native view of this row's link
            // column, and the RealmList built over it reads and writes through that view.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.sessionsRealmIndex);
            // The element class and the Realm are passed so the list can wrap each linked row as a
            // SessionRealm proxy of this same Realm.
            sessionsRealmRealmList = new RealmList<com.yourcompany.yourpublication.model.SessionRealm>(com.yourcompany.yourpublication.model.SessionRealm.class, linkView, proxyState.getRealm$realm());
            return sessionsRealmRealmList;
        }
    }

    /**
     * Replaces the whole link list. Existing links are removed before any new element is checked,
     * so if an element fails a check partway, the list keeps only the links added before that
     * element.
     */
    public void realmSet$sessionsRealm(RealmList<com.yourcompany.yourpublication.model.SessionRealm> value) {
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.sessionsRealmIndex);
        links.clear();
        // A null value leaves the list empty.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Only a valid managed object has a row to link to, so unmanaged or invalidated
            // objects are rejected.
            if (!(RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compared by instance identity, so an object from another Realm instance is refused
            // even when that instance was opened on the same file.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores only the target row index in the SessionRealm table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$publicationDateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked before getDate so a null cell returns null.
        if (proxyState.getRow$realm().isNull(columnInfo.publicationDateDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.publicationDateDateIndex);
    }

    public void realmSet$publicationDateDate(Date value) {
        // Null clears the cell; any other Date is stored with setDate.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.publicationDateDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.publicationDateDateIndex, (java.util.Date) value);
    }

    /**
     * Creates the table and its columns only when the table is absent. An existing table is
     * returned unchanged and its layout is not checked here; checking is validateTable's job.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PublicationRealm")) {
            Table table = transaction.getTable("class_PublicationRealm");
            // The third argument marks each scalar column nullable, which matches the setNull
            // handling in the setters and the nullability checks in validateTable.
            table.addColumn(RealmFieldType.STRING, "publicationObjectId", true);
            table.addColumn(RealmFieldType.STRING, "publicationDate", true);
            table.addColumn(RealmFieldType.STRING, "publicationName", true);
            table.addColumn(RealmFieldType.INTEGER, "publicationPagesCount", true);
            table.addColumn(RealmFieldType.INTEGER, "publicationSlices", true);
            // A link column needs its target table to exist already, so the SessionRealm table is
            // created first when it is missing.
            if (!transaction.hasTable("class_SessionRealm")) {
                SessionRealmRealmProxy.initTable(transaction);
            }
            // Adding columns in this order fixes their indices: sessionsRealm is the sixth column
            // and publicationDateDate the seventh.
            table.addColumnLink(RealmFieldType.LIST, "sessionsRealm", transaction.getTable("class_SessionRealm"));
            table.addColumn(RealmFieldType.DATE, "publicationDateDate", true);
            // Every create, update and insert searches the key column, and validateTable demands
            // both the search index and the primary key setting, so both are set here.
            table.addSearchIndex(table.getColumnIndex("publicationObjectId"));
            table.setPrimaryKey("publicationObjectId");
            return table;
        }
        // The table already exists, so it is returned as found.
        return transaction.getTable("class_PublicationRealm");
    }

    /**
     * Checks the table in an opened file against this model and throws
     * RealmMigrationNeededException at the first mismatch. It fails on a missing table, a wrong
     * column count, or a field that is missing, has the wrong type or is not nullable. For the
     * key, a missing primary key setting or search index also fails. On success it returns the
     * resolved column indices that every proxy of this type then uses.
     */
    public static PublicationRealmColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_PublicationRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The 'PublicationRealm' class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_PublicationRealm");
        final long columnCount = table.getColumnCount();
        // The count must match exactly, so an extra column fails just like a missing one. Adding a
        // field to the model therefore needs a migration that adds its column.
        if (columnCount != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + columnCount);
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map once, so each field check below is a map lookup.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because the nullability and
        // link-target checks below need them.
        final PublicationRealmColumnInfo columnInfo = new PublicationRealmColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("publicationObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicationObjectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationObjectId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'publicationObjectId' in existing Realm file.");
        }
        // The key column must accept null, matching the nullable string made by initTable.
        // createOrUpdateUsingJsonObject can create a row with a null key.
        if (!table.isColumnNullable(columnInfo.publicationObjectIdIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "@PrimaryKey field 'publicationObjectId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // getPrimaryKey returns a column index, which is compared with the index of the column
        // named publicationObjectId.
        if (table.getPrimaryKey() != table.getColumnIndex("publicationObjectId")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'publicationObjectId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("publicationObjectId"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'publicationObjectId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        
        if (!columnTypes.containsKey("publicationDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'publicationDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publicationDate' is required. Either set @Required to field 'publicationDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publicationName")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicationName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'publicationName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationNameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publicationName' is required. Either set @Required to field 'publicationName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publicationPagesCount")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicationPagesCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationPagesCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'publicationPagesCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationPagesCountIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publicationPagesCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'publicationPagesCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("publicationSlices")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicationSlices' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationSlices") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Integer' for field 'publicationSlices' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationSlicesIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publicationSlices' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'publicationSlices' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sessionsRealm")) {
            // Unlike the scalar fields, the list field's messages name only the field.
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'sessionsRealm'");
        }
        if (columnTypes.get("sessionsRealm") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'SessionRealm' for field 'sessionsRealm'");
        }
        // A list field also needs its target table to be present in the file.
        if (!transaction.hasTable("class_SessionRealm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing class 'class_SessionRealm' for field 'sessionsRealm'");
        }
        Table table_1 = transaction.getTable("class_SessionRealm");
        // hasSameSchema compares the table this column actually links to with the stored
        // SessionRealm table, which catches a column whose link points elsewhere.
        if (!table.getLinkTarget(columnInfo.sessionsRealmIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid RealmList type for field 'sessionsRealm': '" + table.getLinkTarget(columnInfo.sessionsRealmIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("publicationDateDate")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'publicationDateDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("publicationDateDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'Date' for field 'publicationDateDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.publicationDateDateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'publicationDateDate' is required. Either set @Required to field 'publicationDateDate' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The class_ prefix is part of the stored table name. The same literal appears in initTable
     * and validateTable, so changing it means changing all three places.
     */
    public static String getTableName() {
        return "class_PublicationRealm";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates one object from a JSON object, using createObject, which Realm allows only
     * inside a write transaction. With update true it first looks up a row by publicationObjectId
     * and binds a new proxy to any match. Otherwise, or when nothing matches, it creates a row,
     * passing the key when the JSON has one. Then each field present in the JSON is written.
     * Absent keys leave the field untouched, so an update keeps their stored values.
     */
    @SuppressWarnings("cast")
    public static com.yourcompany.yourpublication.model.PublicationRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        com.yourcompany.yourpublication.model.PublicationRealm obj = null;
        if (update) {
            Table table = realm.getTable(com.yourcompany.yourpublication.model.PublicationRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            // A value of -1 means no row was found; the check below treats it that way.
            long rowIndex = -1L;
            // In org.json, isNull is true both for an explicit JSON null and for a missing key. A
            // JSON object without publicationObjectId therefore searches for the row whose key is
            // null.
            if (json.isNull("publicationObjectId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("publicationObjectId"));
            }
            if (rowIndex != -1L) {
                // A fresh proxy is bound by hand to the found row, since no createObject call is
                // made for an existing row.
                obj = new PublicationRealmRealmProxy(realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.PublicationRealm.class));
                ((RealmObjectProxy)obj).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)obj).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
            }
        }
        if (obj == null) {
            // has tells a missing key from a null one: a missing key creates the row without a key
            // value, while a null key creates it with a null key.
            if (json.has("publicationObjectId")) {
                if (json.isNull("publicationObjectId")) {
                    obj = (PublicationRealmRealmProxy) realm.createObject(com.yourcompany.yourpublication.model.PublicationRealm.class, null);
                } else {
                    obj = (PublicationRealmRealmProxy) realm.createObject(com.yourcompany.yourpublication.model.PublicationRealm.class, json.getString("publicationObjectId"));
                }
            } else {
                obj = (PublicationRealmRealmProxy) realm.createObject(com.yourcompany.yourpublication.model.PublicationRealm.class);
            }
        }
        // The key is written again even after createObject; for a found row this writes back the
        // same value the search matched.
        if (json.has("publicationObjectId")) {
            if (json.isNull("publicationObjectId")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId((String) json.getString("publicationObjectId"));
            }
        }
        if (json.has("publicationDate")) {
            if (json.isNull("publicationDate")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate((String) json.getString("publicationDate"));
            }
        }
        if (json.has("publicationName")) {
            if (json.isNull("publicationName")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName((String) json.getString("publicationName"));
            }
        }
        // org.json getInt also accepts a numeric string such as "12" and converts it. The result
        // is boxed into the Integer setter.
        if (json.has("publicationPagesCount")) {
            if (json.isNull("publicationPagesCount")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount((int) json.getInt("publicationPagesCount"));
            }
        }
        if (json.has("publicationSlices")) {
            if (json.isNull("publicationSlices")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices((int) json.getInt("publicationSlices"));
            }
        }
        // The stored list is cleared and refilled from the array, so the JSON array replaces the
        // old links rather than extending them.
        if (json.has("sessionsRealm")) {
            if (json.isNull("sessionsRealm")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$sessionsRealm(null);
            } else {
                ((PublicationRealmRealmProxyInterface) obj).realmGet$sessionsRealm().clear();
                // Each array element must be a JSON object; getJSONObject throws JSONException
                // otherwise.
                JSONArray array = json.getJSONArray("sessionsRealm");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by SessionRealmRealmProxy with the same
                    // update flag, then appended in array order.
                    com.yourcompany.yourpublication.model.SessionRealm item = SessionRealmRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((PublicationRealmRealmProxyInterface) obj).realmGet$sessionsRealm().add(item);
                }
            }
        }
        if (json.has("publicationDateDate")) {
            if (json.isNull("publicationDateDate")) {
                ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDateDate(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate. Any other value is read as a
                // long count of milliseconds since the epoch, so 86400000 gives one day after the
                // epoch.
                Object timestamp = json.get("publicationDateDate");
                if (timestamp instanceof String) {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDateDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDateDate(new Date(json.getLong("publicationDateDate")));
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a newly created object. Unlike the JSONObject
     * path, it never looks up an existing row: it calls createObject without a key value before
     * reading any field, then sets publicationObjectId like any other field. Names may come in any
     * order.
     */
    @SuppressWarnings("cast")
    public static com.yourcompany.yourpublication.model.PublicationRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.yourcompany.yourpublication.model.PublicationRealm obj = realm.createObject(com.yourcompany.yourpublication.model.PublicationRealm.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("publicationObjectId")) {
                // peek spots a JSON null, which skipValue consumes so the reader moves to the next
                // name before the field is cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationObjectId((String) reader.nextString());
                }
            } else if (name.equals("publicationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDate((String) reader.nextString());
                }
            } else if (name.equals("publicationName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationName((String) reader.nextString());
                }
            } else if (name.equals("publicationPagesCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationPagesCount((int) reader.nextInt());
                }
            } else if (name.equals("publicationSlices")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices(null);
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationSlices((int) reader.nextInt());
                }
            } else if (name.equals("sessionsRealm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$sessionsRealm(null);
                } else {
                    // The array is read element by element. Each element is consumed by
                    // SessionRealmRealmProxy.createUsingJsonStream, which has to leave the reader
                    // after that object so hasNext sees the next element or the end of the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Items are appended to the list, so earlier links on this new object are
                        // kept.
                        com.yourcompany.yourpublication.model.SessionRealm item = SessionRealmRealmProxy.createUsingJsonStream(realm, reader);
                        ((PublicationRealmRealmProxyInterface) obj).realmGet$sessionsRealm().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("publicationDateDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDateDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDateDate(new Date(timestamp));
                    }
                } else {
                    ((PublicationRealmRealmProxyInterface) obj).realmSet$publicationDateDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names have their whole value skipped, nested objects included, so the
                // loop stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Matches the beginObject above, so the caller's reader continues after this object.
        reader.endObject();
        return obj;
    }

    /**
     * Copies a plain object, or one from another Realm file, into this Realm. Objects managed by a
     * Realm on another thread are refused. Objects already in a Realm at this same path are
     * returned as they are, and objects already handled in this pass come from the cache. With
     * update true, an existing row with the same publicationObjectId is reused and overwritten by
     * update; otherwise copy creates a new row.
     */
    public static com.yourcompany.yourpublication.model.PublicationRealm copyOrUpdate(Realm realm, com.yourcompany.yourpublication.model.PublicationRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the same file, so the object is already stored here and no copy is
        // made. This check compares paths, whereas the list setter compares Realm instances.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // For one whole copy operation, the cache maps source objects to their managed
        // counterparts. Shared or cyclic session references therefore resolve to one row each.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.yourcompany.yourpublication.model.PublicationRealm) cachedRealmObject;
        }
        com.yourcompany.yourpublication.model.PublicationRealm realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.yourcompany.yourpublication.model.PublicationRealm.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationObjectId();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != -1L) {
                realmObject = new PublicationRealmRealmProxy(realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.PublicationRealm.class));
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRealm$realm(realm);
                ((RealmObjectProxy)realmObject).realmGet$proxyState().setRow$realm(table.getUncheckedRow(rowIndex));
                // The match is cached before update runs, so a session list leading back to this
                // object finds it instead of copying it again.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No row has this key, so even in update mode the object is created anew through
                // copy.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's publicationObjectId and copies every field into it.
     */
    public static com.yourcompany.yourpublication.model.PublicationRealm copy(Realm realm, com.yourcompany.yourpublication.model.PublicationRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.yourcompany.yourpublication.model.PublicationRealm) cachedRealmObject;
        }
        com.yourcompany.yourpublication.model.PublicationRealm realmObject = realm.createObject(com.yourcompany.yourpublication.model.PublicationRealm.class, ((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationObjectId());
        // The cache entry is made right after creation and before the list is walked, so a cycle
        // through sessions resolves to this new object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationObjectId(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationObjectId());
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationDate(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationDate());
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationName(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationName());
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationPagesCount(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationPagesCount());
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationSlices(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationSlices());
        RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface) newObject).realmGet$sessionsRealm();
        // An unmanaged source may hold a null list, in which case no links are added. Each element
        // uses its cached managed copy if there is one, and otherwise goes through
        // SessionRealmRealmProxy.copyOrUpdate with the same update flag.
        if (sessionsRealmList != null) {
            RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmRealmList = ((PublicationRealmRealmProxyInterface) realmObject).realmGet$sessionsRealm();
            for (int i = 0; i < sessionsRealmList.size(); i++) {
                com.yourcompany.yourpublication.model.SessionRealm sessionsRealmItem = sessionsRealmList.get(i);
                com.yourcompany.yourpublication.model.SessionRealm cachesessionsRealm = (com.yourcompany.yourpublication.model.SessionRealm) cache.get(sessionsRealmItem);
                if (cachesessionsRealm != null) {
                    sessionsRealmRealmList.add(cachesessionsRealm);
                } else {
                    // The list is re-read by index here; it yields the same element as
                    // sessionsRealmItem above.
                    sessionsRealmRealmList.add(SessionRealmRealmProxy.copyOrUpdate(realm, sessionsRealmList.get(i), update, cache));
                }
            }
        }
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationDateDate(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationDateDate());
        // The date is set last, after the links; the order of these writes has no effect on one
        // another.
        return realmObject;
    }

    /**
     * Writes one object through native table calls without creating proxies and returns its row
     * index. An object already in a Realm at this path just returns its own row. Otherwise the key
     * is searched, and a match throws a duplicate primary key exception, so insert never
     * overwrites. Null fields are skipped, leaving those cells as nativeAddEmptyRow made them.
     */
    public static long insert(Realm realm, com.yourcompany.yourpublication.model.PublicationRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.yourcompany.yourpublication.model.PublicationRealm.class);
        // The native pointer is fetched once and reused for every cell write on this table.
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.PublicationRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationObjectId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            // One empty row is added first and the key set afterwards. A null key leaves the key
            // cell as the empty row created it, and a later null key then finds this row.
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            // Only a non-null key needs writing.
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link list is written, so a session list pointing back to this object
        // reuses this row index.
        cache.put(object, rowIndex);
        String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDate();
        if (realmGet$publicationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
        }
        String realmGet$publicationName = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationName();
        if (realmGet$publicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
        }
        // Read as Number so longValue widens the Integer for nativeSetLong.
        Number realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationPagesCount();
        if (realmGet$publicationPagesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount.longValue());
        }
        Number realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationSlices();
        if (realmGet$publicationSlices != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices.longValue());
        }

        RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface) object).realmGet$sessionsRealm();
        if (sessionsRealmList != null) {
            // The native link view is opened only when there is a list, filled with row indices,
            // and released with nativeClose after the loop.
            long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
            for (com.yourcompany.yourpublication.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                // Sessions already written in this pass reuse their cached row index; any others
                // are inserted through SessionRealmRealmProxy.insert first.
                Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                if (cacheItemIndexsessionsRealm == null) {
                    cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insert(realm, sessionsRealmItem, cache);
                }
                LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
            }
            // Releases the native link view opened above.
            LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);
        }

        java.util.Date realmGet$publicationDateDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDateDate();
        if (realmGet$publicationDateDate != null) {
            // A date is stored as the milliseconds returned by getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateDateIndex, rowIndex, realmGet$publicationDateDate.getTime());
        }
        return rowIndex;
    }

    /**
     * Works like the single-object insert but over many objects, fetching the table, pointer,
     * column info and key index once. Objects already in the cache are skipped, so an object
     * reached earlier, for example through a session list, is not written twice.
     */
    public static void insert(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.yourcompany.yourpublication.model.PublicationRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.PublicationRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.yourcompany.yourpublication.model.PublicationRealm object = null;
        while (objects.hasNext()) {
            object = (com.yourcompany.yourpublication.model.PublicationRealm) objects.next();
            // containsKey and not a null check, since every cached value here is a row index.
            if(!cache.containsKey(object)) {
                // A managed object already at this path is only recorded with its row index;
                // nothing is written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Later links to this object use this recorded row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationObjectId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // A new row gets the key just as in the single-object insert.
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                } else {
                    // Reached only when a row with this key already exists. Inserting two new
                    // objects that both have key "a" adds the first and then throws on the second,
                    // and rows written before the throw stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDate();
                if (realmGet$publicationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
                }
                String realmGet$publicationName = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationName();
                if (realmGet$publicationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
                }
                Number realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationPagesCount();
                if (realmGet$publicationPagesCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount.longValue());
                }
                Number realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationSlices();
                if (realmGet$publicationSlices != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices.longValue());
                }

                RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface) object).realmGet$sessionsRealm();
                if (sessionsRealmList != null) {
                    long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
                    for (com.yourcompany.yourpublication.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                        Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                        if (cacheItemIndexsessionsRealm == null) {
                            cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insert(realm, sessionsRealmItem, cache);
                        }
                        LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
                    }
                    LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);
                }

                java.util.Date realmGet$publicationDateDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDateDate();
                if (realmGet$publicationDateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateDateIndex, rowIndex, realmGet$publicationDateDate.getTime());
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of rejected, and every field is
     * written. A null value sets the cell to null, so stale data in a reused row does not remain.
     * The link list is always cleared and refilled, so the stored links match the object's list
     * exactly; a null list leaves it empty.
     */
    public static long insertOrUpdate(Realm realm, com.yourcompany.yourpublication.model.PublicationRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.yourcompany.yourpublication.model.PublicationRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.PublicationRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationObjectId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate branch here: an existing row's index is kept and overwritten
        // below.
        if (rowIndex == -1L) {
            rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            if (primaryKeyValue != null) {
                Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
            }
        }
        // Cached before links are written so cycles reuse this row.
        cache.put(object, rowIndex);
        String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDate();
        if (realmGet$publicationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
        } else {
            // An explicit null write is needed because the row may be an existing one that still
            // holds an old value.
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex);
        }
        String realmGet$publicationName = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationName();
        if (realmGet$publicationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationNameIndex, rowIndex);
        }
        Number realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationPagesCount();
        if (realmGet$publicationPagesCount != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex);
        }
        Number realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationSlices();
        if (realmGet$publicationSlices != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices.longValue());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex);
        }

        // Opened and cleared even for a null list, so a reused row loses its old links.
        long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
        // After clearing, the list is rebuilt from nothing, in the object's list order.
        LinkView.nativeClear(sessionsRealmNativeLinkViewPtr);
        RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface) object).realmGet$sessionsRealm();
        if (sessionsRealmList != null) {
            for (com.yourcompany.yourpublication.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                if (cacheItemIndexsessionsRealm == null) {
                    // Nested sessions also use insertOrUpdate, so their rows are overwritten
                    // rather than rejected as duplicates.
                    cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insertOrUpdate(realm, sessionsRealmItem, cache);
                }
                LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
            }
        }
        LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);

        java.util.Date realmGet$publicationDateDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDateDate();
        if (realmGet$publicationDateDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateDateIndex, rowIndex, realmGet$publicationDateDate.getTime());
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateDateIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing table lookups across the iterator and skipping objects
     * already in the cache.
     */
    public static void insertOrUpdate(Realm realm, java.util.Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.yourcompany.yourpublication.model.PublicationRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        PublicationRealmColumnInfo columnInfo = (PublicationRealmColumnInfo) realm.schema.getColumnInfo(com.yourcompany.yourpublication.model.PublicationRealm.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.yourcompany.yourpublication.model.PublicationRealm object = null;
        while (objects.hasNext()) {
            object = (com.yourcompany.yourpublication.model.PublicationRealm) objects.next();
            // A cached object was already written in this pass, so it is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = -1L;
                String primaryKeyValue = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationObjectId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    if (primaryKeyValue != null) {
                        Table.nativeSetString(tableNativePtr, pkColumnIndex, rowIndex, primaryKeyValue);
                    }
                }
                cache.put(object, rowIndex);
                String realmGet$publicationDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDate();
                if (realmGet$publicationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationDateIndex, rowIndex, realmGet$publicationDate);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateIndex, rowIndex);
                }
                String realmGet$publicationName = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationName();
                if (realmGet$publicationName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.publicationNameIndex, rowIndex, realmGet$publicationName);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationNameIndex, rowIndex);
                }
                Number realmGet$publicationPagesCount = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationPagesCount();
                if (realmGet$publicationPagesCount != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex, realmGet$publicationPagesCount.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationPagesCountIndex, rowIndex);
                }
                Number realmGet$publicationSlices = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationSlices();
                if (realmGet$publicationSlices != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex, realmGet$publicationSlices.longValue());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationSlicesIndex, rowIndex);
                }

                // Opened and cleared for each object, whether or not its list is null.
                long sessionsRealmNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.sessionsRealmIndex, rowIndex);
                // Clearing first makes the stored links equal the object's current list.
                LinkView.nativeClear(sessionsRealmNativeLinkViewPtr);
                RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface) object).realmGet$sessionsRealm();
                if (sessionsRealmList != null) {
                    for (com.yourcompany.yourpublication.model.SessionRealm sessionsRealmItem : sessionsRealmList) {
                        Long cacheItemIndexsessionsRealm = cache.get(sessionsRealmItem);
                        if (cacheItemIndexsessionsRealm == null) {
                            cacheItemIndexsessionsRealm = SessionRealmRealmProxy.insertOrUpdate(realm, sessionsRealmItem, cache);
                        }
                        LinkView.nativeAdd(sessionsRealmNativeLinkViewPtr, cacheItemIndexsessionsRealm);
                    }
                }
                LinkView.nativeClose(sessionsRealmNativeLinkViewPtr);

                java.util.Date realmGet$publicationDateDate = ((PublicationRealmRealmProxyInterface) object).realmGet$publicationDateDate();
                if (realmGet$publicationDateDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.publicationDateDateIndex, rowIndex, realmGet$publicationDateDate.getTime());
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.publicationDateDateIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and follows session links down to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth it was copied at, so
     * shared or cyclic references give one copy. With maxDepth 1, the publication at depth 0 has
     * its sessions copied at depth 1, and any list field reached at depth 1 is set to null instead
     * of being followed.
     */
    public static com.yourcompany.yourpublication.model.PublicationRealm createDetachedCopy(com.yourcompany.yourpublication.model.PublicationRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        com.yourcompany.yourpublication.model.PublicationRealm unmanagedObject;
        // A null input, or a depth past the limit, gives null, which the caller adds to its list
        // as is.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.yourcompany.yourpublication.model.PublicationRealm)cachedObject.object;
            }
            // The object was seen before at a greater depth, so its fields and list are filled
            // again from this shallower depth into the same instance, and minDepth is lowered. For
            // example, if it was first reached at depth 2 with maxDepth 2, its sessions were null;
            // reached again at depth 1, they are copied.
            unmanagedObject = (com.yourcompany.yourpublication.model.PublicationRealm)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.yourcompany.yourpublication.model.PublicationRealm();
            // Cached before the fields and list are filled, so a cycle back to this object returns
            // this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationObjectId(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationObjectId());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationDate(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationDate());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationName(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationName());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationPagesCount(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationPagesCount());
        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationSlices(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationSlices());

        // Deep copy of sessionsRealm
        if (currentDepth == maxDepth) {
            ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$sessionsRealm(null);
        } else {
            RealmList<com.yourcompany.yourpublication.model.SessionRealm> managedsessionsRealmList = ((PublicationRealmRealmProxyInterface) realmObject).realmGet$sessionsRealm();
            // A new plain list is attached before it is filled, so the copy holds its own list.
            RealmList<com.yourcompany.yourpublication.model.SessionRealm> unmanagedsessionsRealmList = new RealmList<com.yourcompany.yourpublication.model.SessionRealm>();
            ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$sessionsRealm(unmanagedsessionsRealmList);
            // nextDepth counts the link just followed, and each session copy checks for itself
            // whether it is past maxDepth.
            int nextDepth = currentDepth + 1;
            int size = managedsessionsRealmList.size();
            for (int i = 0; i < size; i++) {
                com.yourcompany.yourpublication.model.SessionRealm item = SessionRealmRealmProxy.createDetachedCopy(managedsessionsRealmList.get(i), nextDepth, maxDepth, cache);
                unmanagedsessionsRealmList.add(item);
            }
        }

        ((PublicationRealmRealmProxyInterface) unmanagedObject).realmSet$publicationDateDate(((PublicationRealmRealmProxyInterface) realmObject).realmGet$publicationDateDate());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with the values of newObject. The primary key is not
     * written, because the row was found by it.
     */
    static com.yourcompany.yourpublication.model.PublicationRealm update(Realm realm, com.yourcompany.yourpublication.model.PublicationRealm realmObject, com.yourcompany.yourpublication.model.PublicationRealm newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationDate(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationDate());
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationName(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationName());
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationPagesCount(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationPagesCount());
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationSlices(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationSlices());
        RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmList = ((PublicationRealmRealmProxyInterface) newObject).realmGet$sessionsRealm();
        RealmList<com.yourcompany.yourpublication.model.SessionRealm> sessionsRealmRealmList = ((PublicationRealmRealmProxyInterface) realmObject).realmGet$sessionsRealm();
        // Cleared before the null check, so a null list in newObject leaves the stored list empty.
        sessionsRealmRealmList.clear();
        if (sessionsRealmList != null) {
            for (int i = 0; i < sessionsRealmList.size(); i++) {
                com.yourcompany.yourpublication.model.SessionRealm sessionsRealmItem = sessionsRealmList.get(i);
                com.yourcompany.yourpublication.model.SessionRealm cachesessionsRealm = (com.yourcompany.yourpublication.model.SessionRealm) cache.get(sessionsRealmItem);
                if (cachesessionsRealm != null) {
                    sessionsRealmRealmList.add(cachesessionsRealm);
                } else {
                    // Elements not yet in the cache go through copyOrUpdate with update true, so
                    // sessions with matching keys update their rows too.
                    sessionsRealmRealmList.add(SessionRealmRealmProxy.copyOrUpdate(realm, sessionsRealmList.get(i), true, cache));
                }
            }
        }
        ((PublicationRealmRealmProxyInterface) realmObject).realmSet$publicationDateDate(((PublicationRealmRealmProxyInterface) newObject).realmGet$publicationDateDate());
        return realmObject;
    }

    /**
     * Lists each field as {name:value} inside "PublicationRealm = [...]". The session list shows
     * only its size, for example RealmList<SessionRealm>[3], so linked objects are not printed.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gets a fixed text before any accessor, which would otherwise fail its
        // validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PublicationRealm = [");
        stringBuilder.append("{");
        stringBuilder.append("publicationObjectId:");
        stringBuilder.append(realmGet$publicationObjectId() != null ? realmGet$publicationObjectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publicationDate:");
        stringBuilder.append(realmGet$publicationDate() != null ? realmGet$publicationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publicationName:");
        stringBuilder.append(realmGet$publicationName() != null ? realmGet$publicationName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publicationPagesCount:");
        stringBuilder.append(realmGet$publicationPagesCount() != null ? realmGet$publicationPagesCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publicationSlices:");
        stringBuilder.append(realmGet$publicationSlices() != null ? realmGet$publicationSlices() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("sessionsRealm:");
        // Only the size is read, which also creates and caches the list wrapper on first use.
        stringBuilder.append("RealmList<SessionRealm>[").append(realmGet$sessionsRealm().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("publicationDateDate:");
        stringBuilder.append(realmGet$publicationDateDate() != null ? realmGet$publicationDateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * A managed object's identity is its Realm path, table name and row index, matching equals, so
     * two proxies of the same row hash alike. The proxy must be bound to a Realm and a row.
     */
    @Override
    public int hashCode() {
        // Field values play no part, so the hash stays the same when fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index by xor of its high and low halves: row 5 contributes 5, and
        // row 2^32 + 5 contributes 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same-named table, in Realms at the same path. Field values are not compared, and an
     * unmanaged model instance is never equal to a proxy because its class differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so subclasses never match.
        if (o == null || getClass() != o.getClass()) return false;

        PublicationRealmRealmProxy aPublicationRealm = (PublicationRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPublicationRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPublicationRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aPublicationRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
