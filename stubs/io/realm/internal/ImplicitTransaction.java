// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The in-memory store shared by every Realm instance of one path: its tables, and the write lock
 * that lets one thread at a time write.
 */
public class ImplicitTransaction {

    final Map<String, Table> tables = new ConcurrentHashMap<String, Table>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final String path;
    // The rows of each table at beginWrite, for cancelWrite.
    private final Map<Table, List<Object[]>> snapshot = new HashMap<Table, List<Object[]>>();

    public ImplicitTransaction(String path) {
        this.path = path;
    }

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    // Creates the table, with no columns, if it is missing.
    public synchronized Table getTable(String name) {
        if (!tables.containsKey(name)) {
            tables.put(name, new Table(this, name));
        }
        return tables.get(name);
    }

    public String getPath() {
        return path;
    }

    @SuppressWarnings("unchecked")
    public void beginWrite() {
        if (isInWrite()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        for (Table table : tables.values()) {
            List<Object[]> rows = new ArrayList<Object[]>();
            for (Object[] row : table.rows) {
                Object[] copy = row == null ? null : row.clone();
                for (int i = 0; copy != null && i < copy.length; i++) {
                    if (copy[i] instanceof List) {
                        copy[i] = new ArrayList<Long>((List<Long>) copy[i]);
                    }
                }
                rows.add(copy);
            }
            snapshot.put(table, rows);
        }
    }

    public void commitWrite() {
        checkWrite();
        snapshot.clear();
        writeLock.unlock();
    }

    /**
     * Puts each table's rows back as they were at beginWrite, in the same Table objects, so rows
     * and link lists already handed out read the old values. A table made since is emptied.
     */
    public void cancelWrite() {
        checkWrite();
        for (Table table : tables.values()) {
            table.rows.clear();
            if (snapshot.containsKey(table)) {
                table.rows.addAll(snapshot.get(table));
            }
        }
        snapshot.clear();
        writeLock.unlock();
    }

    public boolean isInWrite() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkWrite() {
        if (!isInWrite()) {
            throw new IllegalStateException("Realm data can only be changed inside a write transaction.");
        }
    }
}
