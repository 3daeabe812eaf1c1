/*
 * Supplies the SQL that empties the sortProduct table, reused by ProductSortDaoImpl.deleteAll.
 */
package app.database.dao;

public final class ProductSortDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public ProductSortDeleteQuery(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM sortProduct";
    }
}
