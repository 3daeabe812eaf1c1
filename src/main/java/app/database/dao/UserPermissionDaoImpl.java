/*
 * Persists ContentBlock objects in the userPermissions table through Room. The two adapters share
 * the database passed to the constructor. deleteAll and insertAll each wrap one operation in a
 * transaction that commits only on success, and getData reads every row into a new ContentBlock
 * list. Each method checks that it is off the main thread before touching the database.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.ContentBlock;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class UserPermissionDaoImpl implements ArrayListTableDao {

    public final RoomDatabase database;
    public final UserPermissionInsertAdapter insertAdapter;
    public final UserPermissionDeleteAdapter deleteAdapter;

    public UserPermissionDaoImpl(RoomDatabase RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new UserPermissionInsertAdapter(RoomDatabase);
        this.deleteAdapter = new UserPermissionDeleteAdapter(RoomDatabase);
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotMainThread();
        // The DELETE statement comes from the adapter's shared slot. The finally block returns it
        // after the transaction ends, even when the delete throws.
        SupportSQLiteStatement acquire = deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public final void insertAll(ArrayList list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // Elements are cast to ContentBlock during binding. Any failing element aborts the
            // insert, and endTransaction then undoes every row this call had already written.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getData() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userPermissions ", 0);
        this.database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            int row_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int activeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            // The list is presized to the row count, so an empty table gives an empty list, not
            // null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ContentBlock _item = new ContentBlock();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setTitle(_cursor.isNull(titleIndex) ? null : _cursor.getString(titleIndex));
                _item.setType(_cursor.isNull(typeIndex) ? null : _cursor.getString(typeIndex));
                final boolean _tmp;
                // active is stored as an integer, and any nonzero value counts as true. For
                // example, 1 and 5 both read as active.
                _tmp = _cursor.getInt(activeIndex) != 0;
                _item.setActive(_tmp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
