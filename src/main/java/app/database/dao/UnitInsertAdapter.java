package app.database.dao;

import com.gartetia.android.model.Unit;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class UnitInsertAdapter extends d {
    public UnitInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // A rowId of 0 becomes NULL through nullif. The binds are 1 row_id, 2 id, 3 title,
        // matching this column order.
        return "INSERT OR ABORT INTO `units` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        Unit unit = (Unit) obj;
        statement.E(1, unit.rowId);
        statement.E(2, unit.getId());
        if (unit.getTitle() == null) {
            statement.a0(3);
        } else {
            statement.j(3, unit.getTitle());
        }
    }
}
