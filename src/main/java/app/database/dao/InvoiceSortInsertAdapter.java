package app.database.dao;

import entity.InvoiceSort;
import entity.SortEntity;

public final class InvoiceSortInsertAdapter extends d1.d {

    public InvoiceSortInsertAdapter(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // nullif(?, 0) sends a rowId of 0 as NULL. OR ABORT fails the statement on a constraint
        // clash.
        return "INSERT OR ABORT INTO `sortInvoice` (`row_id`,`id`,`title`,`type`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(final h1.f_2 stmt, final Object o) {
        // The cast requires an InvoiceSort. The assignment compiles only because InvoiceSort is a
        // SortEntity.
        final SortEntity value = (InvoiceSort) o;
        stmt.E(1, value.rowId);
        stmt.E(2, value.getId());
        if (value.title == null) {
            stmt.a0(3);
        } else {
            stmt.j(3, value.title);
        }
        if (value.type == null) {
            stmt.a0(4);
        } else {
            stmt.j(4, value.type);
        }
        final int _tmp;
        // Written as 1 or 0, which getAll turns back into a boolean with != 0.
        _tmp = value.isDefault ? 1 : 0;
        stmt.E(5, _tmp);
    }
}
