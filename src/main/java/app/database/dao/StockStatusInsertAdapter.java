package app.database.dao;

import com.gartetia.android.model.NamedItem;

public final class StockStatusInsertAdapter extends d1.d {

    public StockStatusInsertAdapter(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // nullif(?, 0) sends a rowId of 0 as NULL. OR ABORT fails the statement on a constraint
        // clash.
        return "INSERT OR ABORT INTO `stockStatuses` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void d(final h1.f_2 stmt,
            final Object o) {
        // Only NamedItem passes. Other objects throw ClassCastException.
        final NamedItem value = (NamedItem) o;
        stmt.E(1, value.rowId);
        stmt.E(2, value.getId());
        if (value.getTitle() == null) {
            stmt.a0(3);
        } else {
            stmt.j(3, value.getTitle());
        }
    }
}
