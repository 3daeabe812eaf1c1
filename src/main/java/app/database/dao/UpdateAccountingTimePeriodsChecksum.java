/*
 * Room shared statement setting accounting_time_periods_checksum to one bound string or NULL on
 * every checksum row; ChecksumDao.setHeader uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAccountingTimePeriodsChecksum extends SharedSQLiteStatement {
    public UpdateAccountingTimePeriodsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query =
                "UPDATE  checksum SET accounting_time_periods_checksum=?  ";
        return query;
    }
}
