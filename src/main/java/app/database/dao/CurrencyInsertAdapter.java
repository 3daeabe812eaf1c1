package app.database.dao;

import com.gartetia.android.model.Category2;

public final class CurrencyInsertAdapter extends d1.d {

    public CurrencyInsertAdapter(final d1.o_2 db) {
        super(db);
    }

    @Override
    public final String b() {
        // nullif(?, 0) stores a position of 0 as NULL in row_id. OR ABORT makes a constraint clash
        // fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `currency` (`row_id`,`id`,`title`,`titleFa`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void d(final h1.f_2 stmt, final Object o) {
        // Any object other than a Category2 throws ClassCastException here.
        final Category2 value = (Category2) o;
        stmt.E(1, value.position);
        stmt.E(2, value.getCategoryId());
        if (value.getTitle() == null) {
            stmt.a0(3);
        } else {
            stmt.j(3, value.getTitle());
        }
        if (value.getTitleFa() == null) {
            stmt.a0(4);
        } else {
            stmt.j(4, value.getTitleFa());
        }
    }
}
