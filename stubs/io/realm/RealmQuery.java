// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return findAllSorted(null, Sort.ASCENDING);
    }

    /**
     * Sorted by the field, nulls first when ascending; ties, or a null field, keep row order.
     */
    public RealmResults<E> findAllSorted(String fieldName, final Sort sortOrder) {
        realm.checkIfValid();
        final Table table = realm.getTable(clazz);
        final Long column = fieldName == null ? null : realm.schema.getColumnInfo(clazz).getIndicesMap().get(fieldName);
        if (fieldName != null && column == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist.");
        }
        List<Long> rows = new ArrayList<Long>();
        for (long i = 0; i < table.size(); i++) {
            if (table.isValid(i)) {
                rows.add(i);
            }
        }
        Collections.sort(rows, new Comparator<Long>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Long row1, Long row2) {
                Comparable<Object> value1 = column == null ? null : (Comparable<Object>) table.get(row1, column);
                Object value2 = column == null ? null : table.get(row2, column);
                int result = value1 == null ? (value2 == null ? 0 : -1) : (value2 == null ? 1 : value1.compareTo(value2));
                return sortOrder == Sort.DESCENDING ? -result : result;
            }
        });
        // All objects are built now and the list stays fixed, unlike Realm, whose results load
        // lazily and stay live.
        List<E> objects = new ArrayList<E>();
        for (Long row : rows) {
            objects.add(realm.get(clazz, row));
        }
        return new RealmResults<E>(objects);
    }
}
