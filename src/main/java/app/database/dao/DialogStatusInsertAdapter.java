/*
 * Binds a DialogStatus into the dialogsShowingStatus insert statement, with id first and type
 * second.
 */
package app.database.dao;

import app.entity.BaseDialogStatus;
import app.entity.DialogStatus;

public final class DialogStatusInsertAdapter extends androidx.room.EntityInsertionAdapter {

    public DialogStatusInsertAdapter(final androidx.room.RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif stores an id of 0 as NULL; any other id is written as given.
        return "INSERT OR ABORT INTO `dialogsShowingStatus` (`id`,`type`) VALUES (nullif(?, 0),?)";
    }

    @Override
    public final void bind(final androidx.sqlite.db.SupportSQLiteStatement stmt,
            final Object o) {
        // The object passed in must be a DialogStatus, or this cast throws ClassCastException.
        final BaseDialogStatus value = (DialogStatus) o;
        stmt.bindLong(1, value.id);
        if (value.type == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.type);
        }
    }
}
