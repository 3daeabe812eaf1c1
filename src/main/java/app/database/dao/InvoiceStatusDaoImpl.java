/*
 * Keeps invoice status labels in the invoiceStatus table and reads them back as Label objects.
 * deleteAll empties the table through the shared statement in InvoiceStatusDeleteAllQuery.
 * insertAll writes a list through InvoiceStatusInsertAdapter in one transaction, and getData maps
 * every row into a new list. Each method asserts it is off the main thread.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.Label;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InvoiceStatusDaoImpl implements InvoiceStatusDao {
    /**
     * Database shared with the adapter and the delete query; all transactions and queries here go
     * through it.
     */
    public final RoomDatabase database;
    public final InvoiceStatusInsertAdapter insertAdapter;
    public final InvoiceStatusDeleteAllQuery deleteAllQuery;

    public InvoiceStatusDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InvoiceStatusInsertAdapter(database);
        this.deleteAllQuery = new InvoiceStatusDeleteAllQuery(database);
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // The compiled DELETE is borrowed here and returned in finally, even when the delete
        // fails.
        SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Marks the delete for commit; if an exception skips this line, endTransaction rolls
            // it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<Label> arg0) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // All labels go in one transaction. A conflict on any row throws, and none of the list
            // is committed.
            this.insertAdapter.insert(arg0);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList getData() {
        String _sql = "SELECT * FROM invoiceStatus ";
        // No bind arguments; the pooled query is released after the cursor closes.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Throws if any of these five columns is missing from invoiceStatus.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");

            // Capacity comes from the row count; with no rows the result is an empty list rather
            // than null.
            ArrayList<Label> _result = new ArrayList<Label>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Label _item;
                _item = new Label();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // position receives row_id, which the insert adapter binds back through nullif, so
                // a label read here keeps its key when written again.
                _item.position = _tmpRowId;
                final String _tmpColor;
                // An SQL NULL color stays null; the same check applies to subtitle and title
                // below.
                if (_cursor.isNull(_cursorIndexOfColor)) {
                    _tmpColor = null;
                } else {
                    _tmpColor = _cursor.getString(_cursorIndexOfColor);
                }
                _item.setColor(_tmpColor);
                final String _tmpSubtitle;
                if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                    _tmpSubtitle = null;
                } else {
                    _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                }
                _item.setSubtitle(_tmpSubtitle);
                final int _tmpId;
                // id is read as a plain int and is a separate column from row_id.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setLabelId(_tmpId);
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
            _cursor.close();
            _statement.release();
        }
    }
}
