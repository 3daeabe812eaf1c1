/*
 * Binds one Tooltip to an INSERT into tooltips, with parameters in id, closeable, description,
 * title and type order. TooltipDaoImpl.insertAll runs it for each element of a list.
 */
package app.database.dao;

import com.gartetia.android.model.Tooltip;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TooltipInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public TooltipInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The tooltip's own id column goes through nullif, so an id of 0 is sent as NULL and
        // SQLite assigns one when id is an integer primary key. A repeated nonzero id aborts the
        // statement.
        return "INSERT OR ABORT INTO `tooltips` (`id`,`closeable`,`description`,`title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        Tooltip _object = (Tooltip) o;
        statement.bindLong(1, _object.id);
        final int _tmp;
        // closeable is written as 1 or 0, which getTooltipByType reads back as true for any
        // nonzero value.
        _tmp = _object.isCloseable() ? 1 : 0;
        statement.bindLong(2, _tmp);
        // Null text is bound as SQL NULL rather than passed to bindString. A NULL type can never
        // be found by getTooltipByType, since its type=? test never matches NULL.
        if (_object.getDescription() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _object.getDescription());
        }
        if (_object.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _object.getTitle());
        }
        if (_object.getType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _object.getType());
        }
    }
}
