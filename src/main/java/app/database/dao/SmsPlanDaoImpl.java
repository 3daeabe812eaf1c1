/*
 * Persists ProductSummary objects in the smsPlans table through Room. The constructor binds both
 * adapters to one database. deleteAll and insert each run inside a transaction that commits only
 * when no exception escapes, and getData maps every row to a new ProductSummary. Each method
 * checks that it is off the main thread first.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.ProductSummary;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SmsPlanDaoImpl implements SmsPlanDao {

    public final RoomDatabase database;
    public final SmsPlanInsertAdapter insertAdapter;
    public final SmsPlanDeleteAdapter deleteAdapter;

    public SmsPlanDaoImpl(RoomDatabase RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new SmsPlanInsertAdapter(RoomDatabase);
        this.deleteAdapter = new SmsPlanDeleteAdapter(RoomDatabase);
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotMainThread();
        // The statement is acquired before the transaction opens. After endTransaction, the
        // finally block returns it to the adapter so later calls reuse the compiled DELETE.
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
    public final void insert(List<ProductSummary> mysteries) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // If any summary fails to insert, setTransactionSuccessful is skipped and the whole
            // batch rolls back. An empty list commits a transaction that writes nothing.
            this.insertAdapter.insert(mysteries);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getData() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM smsPlans ", 0);
        this.database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            int row_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is presized to the row count. An empty table gives an empty list.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ProductSummary _item = new ProductSummary();
                // row_id is read into quantity, the same field the insert adapter binds as row_id.
                // A summary written with quantity 4 therefore reads back with quantity 4.
                _item.quantity = _cursor.getInt(row_idIndex);
                // price is read as an int, the same width the getter supplies on insert.
                _item.setPrice(_cursor.getInt(priceIndex));
                _item.setName(_cursor.isNull(nameIndex) ? null : _cursor.getString(nameIndex));
                _item.setId(_cursor.getInt(idIndex));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
