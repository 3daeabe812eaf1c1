/*
 * Reads, bulk-inserts and clears NamedItem rows in the stockStatuses table. insertAll writes the
 * list in one transaction through StockStatusInsertAdapter. deleteAll runs the reused DELETE in
 * its own transaction. getAll rebuilds every row into a new NamedItem. All three methods refuse to
 * run on the main thread unless the database allows it.
 */
package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.NamedItem;

import java.util.ArrayList;
import java.util.List;

public final class StockStatusDaoImpl implements StockStatusDao {
    public final androidx.room.RoomDatabase __db;

    public final StockStatusInsertAdapter __insertionAdapterOfNamedItem;

    public final StockStatusDeleteQuery __preparedStmtOfDeleteAll;

    public StockStatusDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNamedItem = new StockStatusInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new StockStatusDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // Borrowed before the transaction and returned in finally, so the statement is handed back
        // even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Only reached on success; an exception leaves the transaction uncommitted and the
            // rows in place.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<NamedItem> stockStatus) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Under OR ABORT a conflicting row throws, setTransactionSuccessful is skipped, and
            // rows inserted earlier from the list are rolled back.
            __insertionAdapterOfNamedItem.insert(stockStatus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<NamedItem> getAll() {
        final String _sql = "SELECT * FROM stockStatuses ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // Sized from the row count; no rows gives an empty list.
            final ArrayList<NamedItem> _result = new ArrayList<NamedItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final NamedItem _item;
                _item = new NamedItem();
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                // row_id maps to index, which StockStatusInsertAdapter binds back to row_id; id
                // goes through setItemId.
                _item.index = _tmpIndex;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setItemId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are released on every exit path.
            _cursor.close();
            _statement.release();
        }
    }
}
