/*
 * Supplies Room with the SQL that removes every row from uploadSettings, compiled once and shared
 * through acquire and release.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UploadSettingsDeleteStatement extends SharedSQLiteStatement {
    public UploadSettingsDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM uploadSettings";
    }
}
