package app.database.dao;

public final class InvoiceSortDeleteQuery extends d1.s_2 {

    public InvoiceSortDeleteQuery(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // No WHERE clause, so every sortInvoice row goes.
        return "DELETE FROM sortInvoice";
    }
}
