// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks the primary key field; the stand-in takes the key from the proxy's initTable.
 */
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
