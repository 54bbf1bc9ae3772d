// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A row is an Object[] of String, Long (INTEGER, or DATE as milliseconds), null, or for a LIST
 * column a List<Long> of target row indexes. A deleted row leaves null in its slot, so the other
 * rows keep their indexes.
 */
public class Table {

    // The "native pointers" below are keys of this registry.
    static final Map<Long, Object> HANDLES = new ConcurrentHashMap<Long, Object>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong();

    final ImplicitTransaction store;
    final List<Object[]> rows = new ArrayList<Object[]>();
    private final String name;
    private final long nativePtr = register(this);
    private final List<String> columnNames = new ArrayList<String>();
    private final List<RealmFieldType> columnTypes = new ArrayList<RealmFieldType>();
    private final List<Boolean> columnNullable = new ArrayList<Boolean>();
    private final List<Table> linkTargets = new ArrayList<Table>();
    private final Set<Long> searchIndexes = new HashSet<Long>();
    private long primaryKey = -1;

    Table(ImplicitTransaction store, String name) {
        this.store = store;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        return addColumnLink(type, name, isNullable, null);
    }

    public long addColumnLink(RealmFieldType type, String name, Table table) {
        return addColumnLink(type, name, false, table);
    }

    private long addColumnLink(RealmFieldType type, String name, boolean isNullable, Table table) {
        columnNames.add(name);
        columnTypes.add(type);
        columnNullable.add(isNullable);
        linkTargets.add(table);
        return columnNames.size() - 1;
    }

    public long getColumnCount() {
        return columnNames.size();
    }

    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    public String getColumnName(long columnIndex) {
        return columnNames.get((int) columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columnTypes.get((int) columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        return columnNullable.get((int) columnIndex);
    }

    public Table getLinkTarget(long columnIndex) {
        return linkTargets.get((int) columnIndex);
    }

    public boolean hasSameSchema(Table table) {
        return columnNames.equals(table.columnNames) && columnTypes.equals(table.columnTypes);
    }

    public void addSearchIndex(long columnIndex) {
        // Any column type is accepted and recorded here, whereas Realm's core rejects column types
        // it cannot index.
        searchIndexes.add(columnIndex);
    }

    public boolean hasSearchIndex(long columnIndex) {
        return searchIndexes.contains(columnIndex);
    }

    public void setPrimaryKey(String columnName) {
        // Only the column index is stored, and a name with no column becomes -1; this stub checks
        // neither the column's type nor the existing values for duplicates, unlike Realm, which
        // rejects both.
        primaryKey = getColumnIndex(columnName);
    }

    // -1 if there is none.
    public long getPrimaryKey() {
        return primaryKey;
    }

    public long findFirstNull(long columnIndex) {
        return findFirstString(columnIndex, null);
    }

    public long findFirstString(long columnIndex, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null && (value == null ? rows.get(i)[(int) columnIndex] == null : value.equals(rows.get(i)[(int) columnIndex]))) {
                return i;
            }
        }
        return -1;
    }

    public UncheckedRow getUncheckedRow(long rowIndex) {
        return new UncheckedRow(this, rowIndex);
    }

    // Row slots, deleted ones included.
    public long size() {
        return rows.size();
    }

    public boolean isValid(long rowIndex) {
        return rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    private Object[] row(long rowIndex) {
        if (!isValid(rowIndex)) {
            throw new IllegalStateException("Row " + rowIndex + " of " + name + " was deleted or rolled back.");
        }
        return rows.get((int) rowIndex);
    }

    public Object get(long rowIndex, long columnIndex) {
        return row(rowIndex)[(int) columnIndex];
    }

    void set(long rowIndex, long columnIndex, Object value) {
        store.checkWrite();
        row(rowIndex)[(int) columnIndex] = value;
    }

    public long addEmptyRow() {
        store.checkWrite();
        Object[] row = new Object[columnNames.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = columnTypes.get(i) == RealmFieldType.LIST ? new ArrayList<Long>() : null;
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public long addEmptyRowWithPrimaryKey(String value) {
        store.checkWrite();
        if (findFirstString(primaryKey, value) != -1) {
            throwDuplicatePrimaryKeyException(value);
        }
        long rowIndex = addEmptyRow();
        set(rowIndex, primaryKey, value);
        return rowIndex;
    }

    /**
     * Deletes the row and takes it out of every link list pointing at it.
     */
    @SuppressWarnings("unchecked")
    public void remove(long rowIndex) {
        store.checkWrite();
        row(rowIndex);
        rows.set((int) rowIndex, null);
        for (Table table : store.tables.values()) {
            for (int column = 0; column < table.linkTargets.size(); column++) {
                if (table.linkTargets.get(column) != this) {
                    continue;
                }
                for (Object[] row : table.rows) {
                    if (row != null) {
                        ((List<Long>) row[column]).removeAll(Collections.singleton(rowIndex));
                    }
                }
            }
        }
    }

    static long register(Object object) {
        long handle = NEXT_HANDLE.incrementAndGet();
        HANDLES.put(handle, object);
        return handle;
    }

    private static Table table(long nativeTablePtr) {
        return (Table) HANDLES.get(nativeTablePtr);
    }

    public long getNativeTablePointer() {
        return nativePtr;
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        return table(nativeTablePtr).findFirstNull(columnIndex);
    }

    public static long nativeFindFirstString(long nativeTablePtr, long columnIndex, String value) {
        return table(nativeTablePtr).findFirstString(columnIndex, value);
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        long rowIndex = table(nativeTablePtr).addEmptyRow();
        for (long i = 1; i < rows; i++) {
            table(nativeTablePtr).addEmptyRow();
        }
        return rowIndex;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value) {
        table(nativeTablePtr).set(rowIndex, columnIndex, value);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value) {
        table(nativeTablePtr).set(rowIndex, columnIndex, value);
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnIndex, long rowIndex, long dateTimeValue) {
        table(nativeTablePtr).set(rowIndex, columnIndex, dateTimeValue);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex) {
        table(nativeTablePtr).set(rowIndex, columnIndex, null);
    }

    // The handle is freed by LinkView.nativeClose.
    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return register(table(nativeTablePtr).getUncheckedRow(rowIndex).getLinkList(columnIndex));
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new IllegalArgumentException("Primary key value already exists: " + value);
    }
}
