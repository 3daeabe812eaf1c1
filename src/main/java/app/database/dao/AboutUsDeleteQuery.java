/*
 * Supplies the fixed SQL that removes every row from aboutUses; Room compiles it once and reuses
 * it across clear calls.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

/**
 * DeleteQuery for the aboutUses.
 */
public final class AboutUsDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public AboutUsDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM aboutUses";
    }
}
