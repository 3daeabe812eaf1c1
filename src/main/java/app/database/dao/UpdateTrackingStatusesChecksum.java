/*
 * Room shared statement setting tracking_statuses_checksum to one bound string or NULL on every
 * checksum row; ChecksumDao.setButtonText uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTrackingStatusesChecksum extends SharedSQLiteStatement {
    public UpdateTrackingStatusesChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET tracking_statuses_checksum=?  ";
        return query;
    }
}
