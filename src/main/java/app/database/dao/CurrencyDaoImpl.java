/*
 * Reads, bulk-inserts and clears Category2 rows of the currency table through a Room database.
 * Every method first rejects a call on the main thread unless the database allows it. Both writes
 * run in a transaction that commits only when the work finishes without throwing. insert binds
 * each item through CurrencyInsertAdapter, deleteAll borrows the shared DELETE statement and hands
 * it back, and getData builds a new Category2 from every row.
 */
package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.Category2;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyDaoImpl implements ContactActionDao {
    public final androidx.room.RoomDatabase __db;

    public final CurrencyInsertAdapter __insertionAdapterOfCategory2;

    public final CurrencyDeleteQuery __preparedStmtOfDeleteAll;

    public CurrencyDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategory2 = new CurrencyInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new CurrencyDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // Borrowed before the transaction and released in finally, so the compiled statement goes
        // back for reuse even when the delete throws.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete succeeds; otherwise endTransaction rolls back and the
            // table keeps its rows.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(final List<Category2> categoryItems) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // Under OR ABORT a constraint conflict on any item throws here.
            // setTransactionSuccessful is then skipped, so rows already written from this list are
            // rolled back too.
            __insertionAdapterOfCategory2.insert(categoryItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<Category2> getData() {
        final String _sql = "SELECT * FROM currency ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfTitleFa = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "titleFa");
            // Capacity comes from the row count, so an empty table returns an empty list, not
            // null.
            final ArrayList<Category2> _result = new ArrayList<Category2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category2 _item;
                _item = new Category2();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // row_id is read into position, the same field the insert adapter binds back to
                // row_id.
                _item.position = _tmpRowId;
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfId);
                _item.setCategoryId(_tmpCategoryId);
                final String _tmpTitle;
                // A NULL title or titleFa stays null on the item.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                final String _tmpMainTitle;
                if (_cursor.isNull(_cursorIndexOfTitleFa)) {
                    _tmpMainTitle = null;
                } else {
                    _tmpMainTitle = _cursor.getString(_cursorIndexOfTitleFa);
                }
                _item.setTitleFa(_tmpMainTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
