/*
 * Supplies the SQL that empties the sortInvoice table, reused by InvoiceSortDaoImpl.deleteAll.
 */
package app.database.dao;

public final class InvoiceSortDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public InvoiceSortDeleteQuery(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sortInvoice";
    }
}
