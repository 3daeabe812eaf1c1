/*
 * Binds a ProductSort, through its SortEntity fields, into the sortProduct insert statement in the
 * order row id, id, title, type and default flag.
 */
package app.database.dao;

import app.options.ProductSort;
import app.entity.SortEntity;

public final class ProductSortInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public ProductSortInsertAdapter(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif writes a rowId of 0 as NULL and any other rowId unchanged. OR ABORT makes a
        // conflicting row throw.
        return "INSERT OR ABORT INTO `sortProduct` (`row_id`,`id`,`title`,`type`,`isDefault`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
            final Object o) {
        // Anything other than a ProductSort fails this cast with ClassCastException.
        final SortEntity value = (ProductSort) o;
        stmt.bindLong(1, value.rowId);
        stmt.bindLong(2, value.getId());
        if (value.title == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.title);
        }
        if (value.type == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.type);
        }
        final int _tmp;
        // The flag is stored as 1 for true and 0 for false, matching how getAll reads it back.
        _tmp = value.isDefault ? 1 : 0;
        stmt.bindLong(5, _tmp);
    }
}
