/*
 * Room shared statement setting social_medias_checksum to one bound string or NULL on every
 * checksum row; setPostalCode uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateSocialMediasChecksum extends SharedSQLiteStatement {
    public UpdateSocialMediasChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET social_medias_checksum=?  ";
        return query;
    }
}
