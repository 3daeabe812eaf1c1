/*
 * Room shared statement setting currencies_checksum to one bound string or NULL on every checksum
 * row; setCity uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateCurrenciesChecksum extends SharedSQLiteStatement {
    public UpdateCurrenciesChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET currencies_checksum=?  ";
        return query;
    }
}
