/*
 * Room shared statement setting stock_statuses_checksum to one bound string or NULL on every
 * checksum row; ChecksumDao.setPhone uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateStockStatusesChecksum extends SharedSQLiteStatement {
    public UpdateStockStatusesChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET stock_statuses_checksum=?  ";
        return query;
    }
}
