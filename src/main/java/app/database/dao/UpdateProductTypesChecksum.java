/*
 * Room shared statement setting product_types_checksum to one bound string or NULL on every
 * checksum row; setDescription uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateProductTypesChecksum extends SharedSQLiteStatement {
    public UpdateProductTypesChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET product_types_checksum=?  ";
        return query;
    }
}
