package app.database.dao;

import android.database.Cursor;

import entity.DialogStatus;

/**
 * Inserts single DialogStatus rows and checks whether a given type has been stored.
 */
public final class DialogStatusDaoImpl implements DialogStatusDao {
    public final d1.o_2 __db;

    public final DialogStatusInsertAdapter __insertionAdapterOfDialogStatus;

    public DialogStatusDaoImpl(final d1.o_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfDialogStatus = new DialogStatusInsertAdapter(__db);
    }

    @Override
    public void insert(final DialogStatus dialogStatus) {
        __db.b();
        // p() runs only if f() returns normally. l() runs on every path.
        __db.c();
        try {
            __insertionAdapterOfDialogStatus.f(dialogStatus);
            __db.p();
        } finally {
            __db.l();
        }
    }

    @Override
    public boolean isDialogShowing(final String type) {
        // EXISTS always yields one row holding 0 or 1. Several rows with the same type still give
        // 1.
        final String _sql = "SELECT EXISTS(SELECT * FROM dialogsShowingStatus WHERE type = ?)";
        final d1.q_2 _statement = d1.q_2.m(1, _sql);
        int _argIndex = 1;
        _statement.j(_argIndex, type);
        __db.b();
        final Cursor _cursor = androidx.activity.o_2.P(__db, _statement);
        try {
            if (_cursor.moveToFirst()) {
                return _cursor.getInt(0) != 0;
            } else {
                // Reached only if no row comes back. It is treated the same as "not stored".
                return false;
            }
        } finally {
            // Cleanup runs whether the read succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
