/*
 * Supplies Room with the SQL that empties the productTypes table, compiled once and shared through
 * acquire and release.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProductTypeDeleteStatement extends SharedSQLiteStatement {
    public ProductTypeDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM productTypes";
    }
}
