/*
 * Reads, bulk-inserts and clears EmployeePermission rows in the employeePermissions table.
 * deleteAll and insertAll each wrap their statement in a transaction that commits only on success.
 * All three methods refuse to run on the main thread unless the database permits it. getData
 * builds a new EmployeePermission for each row, copying row_id into id along with the nullable
 * title and type strings.
 */
package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.EmployeePermission;

import java.util.ArrayList;
import java.util.List;

public final class EmployeePermissionDaoImpl implements EmployeePermissionDao {
    public final androidx.room.RoomDatabase __db;

    public final EmployeePermissionInsertAdapter __insertionAdapterOfTag;

    public final EmployeePermissionDeleteQuery __preparedStmtOfDeleteAll;

    public EmployeePermissionDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTag = new EmployeePermissionInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new EmployeePermissionDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // The shared DELETE is borrowed for this call and returned in finally, even if executing
        // it throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Skipped when the delete throws, so endTransaction undoes it.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<EmployeePermission> employeePermissions) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // A constraint conflict on any element throws under OR ABORT. The transaction then
            // ends uncommitted and no row from the list is kept.
            __insertionAdapterOfTag.insert(employeePermissions);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<EmployeePermission> getData() {
        final String _sql = "SELECT * FROM employeePermissions ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Pre-sized by row count; with no rows the loop never runs and an empty list is
            // returned.
            final ArrayList<EmployeePermission> _result = new ArrayList<EmployeePermission>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EmployeePermission _item;
                _item = new EmployeePermission();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // row_id maps to id, which EmployeePermissionInsertAdapter binds back into row_id.
                _item.id = _tmpRowId;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.setType(_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
