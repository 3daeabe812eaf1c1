package app.database.dao;

import com.gartetia.android.model.Label;

import d1.o_2;
import h1.f_2;

/**
 * Bind positions 1 to 5 follow the column list in b(). id sits at position 4, between subtitle and
 * title.
 */
public final class InvoiceStatusInsertAdapter extends d1.d {
    public InvoiceStatusInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Only row_id goes through nullif, so rowId 0 stores NULL. An id of 0 at position 4 is
        // stored as 0.
        return "INSERT OR ABORT INTO `invoiceStatus` (`row_id`,`color`,`subtitle`,`id`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object o) {
        Label _object = (Label) o;
        statement.E(1, _object.rowId);
        if (_object.getColor() == null) {
            statement.a0(2);
        } else {
            statement.j(2, _object.getColor());
        }
        if (_object.getSubtitle() == null) {
            statement.a0(3);
        } else {
            statement.j(3, _object.getSubtitle());
        }
        statement.E(4, _object.getId());
        if (_object.getTitle() == null) {
            statement.a0(5);
        } else {
            statement.j(5, _object.getTitle());
        }
    }
}
