/*
 * Binds one Label to an INSERT into invoiceStatus, with position as row_id followed by color,
 * subtitle, label id and title. InvoiceStatusDaoImpl.insertAll runs it for each label in a list.
 */
package app.database.dao;

import com.gartetia.android.model.Label;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InvoiceStatusInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public InvoiceStatusInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif sends a position of 0 as NULL, so SQLite chooses the next rowid when row_id is an
        // integer primary key. A repeated nonzero position aborts the statement.
        return "INSERT OR ABORT INTO `invoiceStatus` (`row_id`,`color`,`subtitle`,`id`,`title`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        Label _object = (Label) o;
        // Parameter 1 feeds nullif. For example, position 0 gets a new rowid, while position 3 is
        // stored as row_id 3.
        statement.bindLong(1, _object.position);
        // Null text fields are bound as SQL NULL, never passed to bindString.
        if (_object.getColor() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _object.getColor());
        }
        if (_object.getSubtitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _object.getSubtitle());
        }
        // The label id is always bound as a number and never as NULL.
        statement.bindLong(4, _object.getLabelId());
        if (_object.getTitle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _object.getTitle());
        }
    }
}
