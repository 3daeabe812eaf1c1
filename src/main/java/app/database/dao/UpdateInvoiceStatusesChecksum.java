/*
 * Room shared statement setting invoice_statuses_checksum to one bound string or NULL on every
 * checksum row; ChecksumDao.setEmail uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateInvoiceStatusesChecksum extends SharedSQLiteStatement {
    public UpdateInvoiceStatusesChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET invoice_statuses_checksum=?  ";
        return query;
    }
}
