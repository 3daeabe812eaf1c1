/*
 * Room shared statement setting invoice_sorts_checksum to one bound string or NULL on every
 * checksum row; setLabel uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateInvoiceSortsChecksum extends SharedSQLiteStatement {
    public UpdateInvoiceSortsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET invoice_sorts_checksum=?  ";
        return query;
    }
}
