/*
 * Holds the one compiled statement that deletes every invoiceStatus row;
 * InvoiceStatusDaoImpl.deleteAll borrows it and releases it on each call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class InvoiceStatusDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public InvoiceStatusDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM invoiceStatus";
    }
}
