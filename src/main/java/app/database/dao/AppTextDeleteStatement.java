/*
 * Supplies Room with the SQL that empties the appTexts table, compiled once and shared through
 * acquire and release.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppTextDeleteStatement extends SharedSQLiteStatement {
    public AppTextDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM appTexts";
    }
}
