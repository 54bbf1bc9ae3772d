// Stand-in for Realm (Realm's native core does not run on the JVM).
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Realm instances of one path share one in-memory store; nothing is written to the path.
 */
public class RealmConfiguration {

    final String path;

    RealmConfiguration(String path) {
        this.path = path;
    }

    public static class Builder {

        private final File folder;

        public Builder(Context context) {
            this.folder = context.getFilesDir();
        }

        /**
         * The store is always built from the current classes, so there is never a migration.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(folder, "default.realm").getPath());
        }
    }
}
