// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

public interface RealmModel {
}
