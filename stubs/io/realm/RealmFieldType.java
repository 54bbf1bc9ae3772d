// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

public enum RealmFieldType {
    STRING,
    INTEGER,
    DATE,
    LIST
}
