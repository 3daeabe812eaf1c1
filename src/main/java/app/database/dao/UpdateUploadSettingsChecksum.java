/*
 * Room shared statement setting upload_settings_checksum to one bound string or NULL on every
 * checksum row; ChecksumDao.setCompany uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateUploadSettingsChecksum extends SharedSQLiteStatement {
    public UpdateUploadSettingsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET upload_settings_checksum=?  ";
        return query;
    }
}
