/*
 * Stores Category objects in the banks table and reads them back, using Room for transactions and
 * cursors. deleteAll and insertAll each run one SQL operation inside a transaction, which commits
 * only if that operation returns without throwing. getData loads every row into a new list. The
 * insert and delete adapters are bound to the same database given to the constructor, so all three
 * methods work on one connection pool.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.Category;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class BankDaoImpl implements ListDao {

    public final RoomDatabase database;
    public final BankInsertAdapter insertAdapter;
    public final BankDeleteAdapter deleteAdapter;

    public BankDaoImpl(RoomDatabase RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new BankInsertAdapter(RoomDatabase);
        this.deleteAdapter = new BankDeleteAdapter(RoomDatabase);
    }

    @Override
    public final void deleteAll() {
        // Room throws here when called on the main thread. This happens before the shared DELETE
        // statement is acquired, so that failure leaves nothing to release.
        this.database.assertNotMainThread();
        SupportSQLiteStatement acquire = deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Release comes after endTransaction and runs even if the delete throws, so the next
            // deleteAll call can reuse the statement.
            this.deleteAdapter.release(acquire);
        }
    }

    @Override
    public final void insertAll(List<Category> list) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // One statement execution runs per list item. If any item fails,
            // setTransactionSuccessful is skipped and endTransaction rolls back the earlier items
            // too. For example, a three-item list that fails on its second item leaves none of the
            // three stored.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getData() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM banks  ", 0);
        this.database.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            final int row_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int image_urlIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            // The list is presized to the cursor's row count. An empty table yields an empty list,
            // not null.
            final ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Category _item = new Category();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setCategoryId(_cursor.getInt(idIndex));
                _item.setName(_cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex));
                // The image_url column fills the description field here.
                _item.description = _cursor.isNull(image_urlIndex) ? null : _cursor.getString(image_urlIndex);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
