/*
 * Supplies Room with the SQL that empties the units table, compiled once and shared through
 * acquire and release.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnitDeleteStatement extends SharedSQLiteStatement {
    public UnitDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM units";
    }
}
