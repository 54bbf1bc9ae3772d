// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm.internal;

import java.util.List;

/**
 * A row's link list of target row indexes, looked up in the row on each call.
 */
public class LinkView {

    private final Table table;
    private final long row;
    private final long column;

    LinkView(Table table, long row, long column) {
        this.table = table;
        this.row = row;
        this.column = column;
    }

    @SuppressWarnings("unchecked")
    private List<Long> links() {
        return (List<Long>) table.get(row, column);
    }

    public long size() {
        return links().size();
    }

    public long getTargetRowIndex(long pos) {
        return links().get((int) pos);
    }

    public void add(long rowIndex) {
        table.store.checkWrite();
        links().add(rowIndex);
    }

    public void clear() {
        table.store.checkWrite();
        links().clear();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        ((LinkView) Table.HANDLES.get(nativeLinkViewPtr)).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        ((LinkView) Table.HANDLES.get(nativeLinkViewPtr)).clear();
    }

    public static void nativeClose(long nativeLinkViewPtr) {
        Table.HANDLES.remove(nativeLinkViewPtr);
    }
}
