/*
 * Supplies the SQL that empties the stockStatuses table, reused by StockStatusDaoImpl.deleteAll.
 */
package app.database.dao;

public final class StockStatusDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public StockStatusDeleteQuery(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM stockStatuses";
    }
}
