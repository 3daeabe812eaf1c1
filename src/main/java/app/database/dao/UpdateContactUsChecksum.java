/*
 * Room shared statement setting contact_us_checksum to one bound string or NULL on every checksum
 * row; setNote uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateContactUsChecksum extends SharedSQLiteStatement {
    public UpdateContactUsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET contact_us_checksum=?  ";
        return query;
    }
}
