/*
 * Room shared statement that removes every row from the checksum table; ChecksumDao.clear runs it
 * inside a transaction.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteChecksums extends SharedSQLiteStatement {
    public DeleteChecksums(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "DELETE FROM checksum";
        return query;
    }
}
