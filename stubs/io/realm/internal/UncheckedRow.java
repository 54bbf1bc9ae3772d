// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm.internal;

import java.util.Date;

/**
 * Reads and writes through the table each time, so it sees deletions and rollbacks.
 */
public class UncheckedRow {

    private final Table table;
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long columnIndex) {
        // Every read and write here goes through Table.get or Table.set, so a deleted row throws
        // IllegalStateException; Realm's UncheckedRow does no such check on the row.
        return table.get(index, columnIndex) == null;
    }

    public String getString(long columnIndex) {
        return (String) table.get(index, columnIndex);
    }

    public long getLong(long columnIndex) {
        return (Long) table.get(index, columnIndex);
    }

    public Date getDate(long columnIndex) {
        return new Date((Long) table.get(index, columnIndex));
    }

    public LinkView getLinkList(long columnIndex) {
        return new LinkView(table, index, columnIndex);
    }

    public void setNull(long columnIndex) {
        table.set(index, columnIndex, null);
    }

    public void setString(long columnIndex, String value) {
        table.set(index, columnIndex, value);
    }

    public void setLong(long columnIndex, long value) {
        table.set(index, columnIndex, value);
    }

    public void setDate(long columnIndex, Date date) {
        table.set(index, columnIndex, date.getTime());
    }
}
