/*
 * Provides the DELETE that empties the license table; Room compiles it once and lends it out to
 * each clear call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

/**
 * DeleteQuery for the license.
 */
public final class LicenseDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public LicenseDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM license";
    }
}
