/*
 * Room shared statement setting about_us_checksum to one bound string or NULL on every checksum
 * row; setCountry uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAboutUsChecksum extends SharedSQLiteStatement {
    public UpdateAboutUsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET about_us_checksum=?  ";
        return query;
    }
}
