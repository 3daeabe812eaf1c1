/*
 * Supplies the SQL that empties the currency table, compiled once and reused by
 * CurrencyDaoImpl.deleteAll.
 */
package app.database.dao;

public final class CurrencyDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public CurrencyDeleteQuery(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM currency";
    }
}
