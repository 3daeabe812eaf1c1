/*
 * Writes a Category2 into the currency insert statement, binding position, category id, title and
 * titleFa in column order; CurrencyDaoImpl passes it whole lists.
 */
package app.database.dao;

import com.gartetia.android.model.Category2;

public final class CurrencyInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public CurrencyInsertAdapter(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound 0 into NULL, so position 0 stores row_id as NULL and position 7
        // stores 7. OR ABORT makes a conflicting row throw.
        return "INSERT OR ABORT INTO `currency` (`row_id`,`id`,`title`,`titleFa`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt, final Object o) {
        final Category2 value = (Category2) o;
        stmt.bindLong(1, value.position);
        stmt.bindLong(2, value.getCategoryId());
        if (value.getTitle() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getTitle());
        }
        if (value.getTitleFa() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getTitleFa());
        }
    }
}
