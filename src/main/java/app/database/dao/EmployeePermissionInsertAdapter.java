/*
 * Writes an EmployeePermission into the employeePermissions insert statement, binding id, title
 * and type in column order, with nulls bound as SQL NULL.
 */
package app.database.dao;

import com.gartetia.android.model.EmployeePermission;

public final class EmployeePermissionInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public EmployeePermissionInsertAdapter(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif makes an id of 0 store a NULL row_id, while id 12 stores 12. OR ABORT throws on a
        // conflicting row.
        return "INSERT OR ABORT INTO `employeePermissions` (`row_id`,`title`,`type`) VALUES (nullif(?, 0),?,?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
            final Object o) {
        // Any object other than an EmployeePermission fails this cast with ClassCastException.
        final EmployeePermission value = (EmployeePermission) o;
        stmt.bindLong(1, value.id);
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }
        if (value.getType() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getType());
        }
    }
}
