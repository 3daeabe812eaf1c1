package app.database.dao;

public final class StockStatusDeleteQuery extends d1.s_2 {

    public StockStatusDeleteQuery(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every stockStatuses row is removed.
        return "DELETE FROM stockStatuses";
    }
}
