/*
 * Room shared statement setting permissions_checksum to one bound string or NULL on every checksum
 * row; setSubtitle uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePermissionsChecksum extends SharedSQLiteStatement {
    public UpdatePermissionsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET permissions_checksum=?  ";
        return query;
    }
}
