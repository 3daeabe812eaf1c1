/*
 * Room shared statement setting tooltips_checksum to one bound string or NULL on every checksum
 * row; setPlaceholder uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTooltipsChecksum extends SharedSQLiteStatement {
    public UpdateTooltipsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET tooltips_checksum=?  ";
        return query;
    }
}
