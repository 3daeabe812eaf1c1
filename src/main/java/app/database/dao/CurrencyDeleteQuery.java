package app.database.dao;

public final class CurrencyDeleteQuery extends d1.s_2 {

    public CurrencyDeleteQuery(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every currency row is removed.
        return "DELETE FROM currency";
    }
}
