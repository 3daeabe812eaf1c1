package app.database.dao;

public final class ProductSortDeleteQuery extends d1.s_2 {

    public ProductSortDeleteQuery(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every sortProduct row is removed.
        return "DELETE FROM sortProduct";
    }
}
