/*
 * Room shared statement setting invoice_types_checksum to one bound string or NULL on every
 * checksum row; setWebsite uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateInvoiceTypesChecksum extends SharedSQLiteStatement {
    public UpdateInvoiceTypesChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET invoice_types_checksum=?  ";
        return query;
    }
}
