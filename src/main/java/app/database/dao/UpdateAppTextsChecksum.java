/*
 * Room shared statement setting app_texts_checksum to one bound string or NULL on every checksum
 * row; setFooter uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateAppTextsChecksum extends SharedSQLiteStatement {
    public UpdateAppTextsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET app_texts_checksum=?  ";
        return query;
    }
}
