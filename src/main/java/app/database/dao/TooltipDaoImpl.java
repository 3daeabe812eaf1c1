/*
 * Keeps tooltips in the tooltips table. deleteAll empties the table through the shared statement
 * in TooltipDeleteAllQuery. insertAll writes a list through TooltipInsertAdapter in one
 * transaction. getTooltipByType returns the first row whose type matches, or null. Each method
 * asserts it is off the main thread.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.Tooltip;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TooltipDaoImpl implements TooltipDao {
    /**
     * Database shared with the adapter and the delete query for every transaction and query here.
     */
    public final RoomDatabase database;
    public final TooltipInsertAdapter insertAdapter;
    public final TooltipDeleteAllQuery deleteAllQuery;

    public TooltipDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new TooltipInsertAdapter(database);
        this.deleteAllQuery = new TooltipDeleteAllQuery(database);
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // The compiled DELETE is borrowed and returned in finally, even if the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marks the delete for commit; an exception before this line leads to a rollback in
            // endTransaction.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public Tooltip getTooltipByType(String arg0) {
        String _sql = "SELECT * FROM tooltips WHERE type=?  ";
        // One bind argument for the type; the pooled query is released in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null type is bound as SQL NULL. Because type=NULL is never true in SQL, a null
        // argument always finds no row and the method returns null.
        if (arg0 == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, arg0);
        }
        this.database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Throws if any of the five columns is missing from tooltips.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfCloseable = CursorUtil.getColumnIndexOrThrow(_cursor, "closeable");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");

            // Stays null when no row has the given type.
            Tooltip _result = null;
            // Only the first match is mapped; further rows with the same type are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Tooltip();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.id = _tmpId;
                final boolean _tmpCloseable;
                final int _tmp;
                // closeable is stored as an integer, and any nonzero value reads as true.
                _tmp = _cursor.getInt(_cursorIndexOfCloseable);
                _tmpCloseable = _tmp != 0;
                _result.setCloseable(_tmpCloseable);
                final String _tmpDescription;
                // An SQL NULL description stays null; title and type below follow the same check.
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                _result.setDescription(_tmpDescription);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _result.setTitle(_tmpTitle);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _result.setType(_tmpType);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertAll(List<Tooltip> arg0) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The whole list goes in one transaction; a conflicting id aborts that row, and
            // nothing from the list is committed.
            this.insertAdapter.insert(arg0);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
