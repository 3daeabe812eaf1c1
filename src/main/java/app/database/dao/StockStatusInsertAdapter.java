/*
 * Binds a NamedItem into the stockStatuses insert statement as index, item id and title.
 */
package app.database.dao;

import com.gartetia.android.model.NamedItem;

public final class StockStatusInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public StockStatusInsertAdapter(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif stores an index of 0 as a NULL row_id and any other index as given. OR ABORT
        // throws on conflict.
        return "INSERT OR ABORT INTO `stockStatuses` (`row_id`,`id`,`title`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
            final Object o) {
        // The object must be a NamedItem, or this cast throws ClassCastException.
        final NamedItem value = (NamedItem) o;
        stmt.bindLong(1, value.index);
        stmt.bindLong(2, value.getItemId());
        if (value.getTitle() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTitle());
        }
    }
}
