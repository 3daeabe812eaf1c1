/*
 * Keeps FAQ entries in the faqs table and reads them back as Faq objects. deleteAll empties the
 * table through a shared compiled DELETE held by FaqDeleteAllQuery. insertAll writes a whole list
 * through FaqInsertAdapter, and getData maps every row into a new list. Each write runs in its own
 * transaction. Every method asserts it is off the main thread, so callers must run them on a
 * background thread.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.Faq;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FaqDao implements ModelDao {
    /**
     * Database whose transactions, thread checks and query helpers every method uses; the adapter
     * and the delete query below are bound to this same instance.
     */
    public final RoomDatabase database;
    public final FaqInsertAdapter insertAdapter;
    public final FaqDeleteAllQuery deleteAllQuery;
    public FaqDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new FaqInsertAdapter(database);
        this.deleteAllQuery = new FaqDeleteAllQuery(database);
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // acquire borrows the one reusable compiled DELETE; the finally block hands it back so the
        // next caller can reuse it even when the delete throws.
        SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only when the delete succeeds; if it is skipped, endTransaction rolls the
            // change back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void insertAll(List<Faq> arg0) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The adapter binds and runs its INSERT OR ABORT once per list element. If any row
            // fails, the exception skips setTransactionSuccessful, so no row of the list is kept.
            this.insertAdapter.insert(arg0);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ArrayList getData() {
        String _sql = "SELECT * FROM faqs ";
        // Borrows a pooled query with zero bind arguments; it is returned to the pool in the
        // finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        // false asks for the cursor as it is rather than a copy, and null means no cancellation
        // signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Each lookup throws if the column is absent, so the table must keep these column
            // names.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
            int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");

            // Sized from the row count; an empty table gives an empty list, never null.
            ArrayList<Faq> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Faq _item;
                final String _tmpQuestion;
                if (_cursor.isNull(_cursorIndexOfQuestion)) {
                    _tmpQuestion = null;
                } else {
                    _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                }
                final String _tmpAnswer;
                if (_cursor.isNull(_cursorIndexOfAnswer)) {
                    _tmpAnswer = null;
                } else {
                    _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                }
                _item = new Faq(_tmpQuestion, _tmpAnswer);
                // sortOrder carries the row_id, which FaqInsertAdapter binds back on insert, so a
                // read Faq keeps its key.
                _item.sortOrder = _cursor.getInt(_cursorIndexOfRowId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
