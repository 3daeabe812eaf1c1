/*
 * Room shared statement setting banks_checksum to one bound string or NULL on every checksum row;
 * setTitle uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateBanksChecksum extends SharedSQLiteStatement {
    public UpdateBanksChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET banks_checksum=?  ";
        return query;
    }
}
