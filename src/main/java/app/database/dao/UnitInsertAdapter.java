/*
 * Binds one Unit to the three-column insert into units, in the column order of createQuery.
 */
package app.database.dao;

import com.gartetia.android.model.Unit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UnitInsertAdapter extends EntityInsertionAdapter {
    public UnitInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A position of 0 is sent as NULL for row_id, while position 5 is stored as 5; a conflict
        // throws under OR ABORT.
        return "INSERT OR ABORT INTO `units` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Unit unit = (Unit) obj;
        statement.bindLong(1, unit.position);
        statement.bindLong(2, unit.getId());
        if (unit.getTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, unit.getTitle());
        }
    }
}
