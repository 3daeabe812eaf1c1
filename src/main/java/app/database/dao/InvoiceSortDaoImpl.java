/*
 * Stores, reads and clears sort options in the sortInvoice table. insertAll takes InvoiceSort
 * objects and writes them in one transaction through InvoiceSortInsertAdapter. deleteAll empties
 * the table with the reused DELETE statement. getAll rebuilds every row as a plain SortEntity, so
 * callers get SortEntity objects back rather than InvoiceSort. All three methods refuse to run on
 * the main thread unless the database allows it.
 */
package app.database.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import app.options.InvoiceSort;
import app.entity.SortEntity;

public final class InvoiceSortDaoImpl implements InvoiceSortDao {
    public final androidx.room.RoomDatabase __db;

    public final InvoiceSortInsertAdapter __insertionAdapterOfSortEntity;

    public final InvoiceSortDeleteQuery __preparedStmtOfDeleteAll;

    public InvoiceSortDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSortEntity = new InvoiceSortInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new InvoiceSortDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // The compiled DELETE is taken from the shared statement and handed back in finally,
        // whether or not the delete succeeds.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Not reached if the delete throws, so endTransaction rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<InvoiceSort> dialogStatus) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // A conflicting row aborts under OR ABORT and throws. With no
            // setTransactionSuccessful, the rows already inserted from this list are rolled back
            // as well.
            __insertionAdapterOfSortEntity.insert(dialogStatus);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<SortEntity> getAll() {
        final String _sql = "select * from sortInvoice ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
            // Sized from the row count; an empty table yields an empty list.
            final ArrayList<SortEntity> _result = new ArrayList<SortEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SortEntity _item;
                _item = new SortEntity();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // row_id and id are separate columns, read into rowId and the id set through
                // setId.
                _item.rowId = _tmpRowId;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.title = _tmpTitle;
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                _item.type = _tmpType;
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                // isDefault is stored as an integer. Any non-zero value reads as true: 1 gives
                // true and 0 gives false.
                _tmpIsDefault = _tmp != 0;
                _item.isDefault = _tmpIsDefault;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query are freed even if a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
