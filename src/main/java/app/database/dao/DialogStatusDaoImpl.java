/*
 * Records dialog types in the dialogsShowingStatus table and answers whether a given type is
 * already present. insert writes through DialogStatusInsertAdapter inside a transaction.
 * isDialogShowing runs an EXISTS query and turns its single 0-or-1 column into a boolean. Both
 * methods refuse to run on the main thread unless the database allows it.
 */
package app.database.dao;

import android.database.Cursor;

import app.entity.DialogStatus;

public final class DialogStatusDaoImpl implements DialogStatusDao {
    public final androidx.room.RoomDatabase __db;

    public final DialogStatusInsertAdapter __insertionAdapterOfDialogStatus;

    public DialogStatusDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDialogStatus = new DialogStatusInsertAdapter(__db);
    }

    @Override
    public void insert(final DialogStatus dialogStatus) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction leaves
            // nothing committed.
            __insertionAdapterOfDialogStatus.insert(dialogStatus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean isDialogShowing(final String type) {
        final String _sql = "SELECT EXISTS(SELECT * FROM dialogsShowingStatus WHERE type = ?)";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, type);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // EXISTS gives 1 when any row has this type and 0 when none does; the else branch
                // covers a cursor with no row.
                return _cursor.getInt(0) != 0;
            } else {
                return false;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
