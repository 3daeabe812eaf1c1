package app.database.dao;

import com.gartetia.android.model.Tooltip;

import d1.o_2;
import h1.f_2;

/**
 * Here the key column is id, not row_id. Bind positions 1 to 5 follow the column list in b().
 */
public final class TooltipInsertAdapter extends d1.d {
    public TooltipInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif stores NULL when id is 0, so id 0 stores NULL and id 8 stores 8.
        return "INSERT OR ABORT INTO `tooltips` (`id`,`closeable`,`description`,`title`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object o) {
        Tooltip _object = (Tooltip) o;
        statement.E(1, _object.id);
        final int _tmp;
        // closeable is written as 1 or 0 to match the nonzero test on read.
        _tmp = _object.isCloseable() ? 1 : 0;
        statement.E(2, _tmp);
        if (_object.getDescription() == null) {
            statement.a0(3);
        } else {
            statement.j(3, _object.getDescription());
        }
        if (_object.getTitle() == null) {
            statement.a0(4);
        } else {
            statement.j(4, _object.getTitle());
        }
        if (_object.getType() == null) {
            statement.a0(5);
        } else {
            statement.j(5, _object.getType());
        }
    }
}
