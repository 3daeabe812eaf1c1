/*
 * Persists Offer objects in the shippingMethods table through Room. The constructor takes the
 * app's AppDatabase and hands it to both adapters, so every statement runs on that database.
 * deleteAll and insertAll each wrap one operation in a transaction that commits only on success.
 * getData rebuilds an Offer from every row. The three boolean flags travel as integers, and each
 * method checks that it is off the main thread before touching the database.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Offer;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

public final class ShippingMethodDaoImpl implements ArrayListDao {

    public final RoomDatabase database;
    public final ShippingMethodInsertAdapter insertAdapter;
    public final ShippingMethodDeleteAdapter deleteAdapter;

    public ShippingMethodDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new ShippingMethodInsertAdapter(appDatabase);
        this.deleteAdapter = new ShippingMethodDeleteAdapter(appDatabase);
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotMainThread();
        // Acquire comes before the transaction begins. The finally block releases the statement
        // after endTransaction, so Room can reuse the compiled DELETE even when it throws.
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
            // Each list element is cast to Offer by the adapter's bind, so an element of any other
            // type throws a ClassCastException. That rolls back every row already written in this
            // call.
            this.insertAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ArrayList getData() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shippingMethods", 0);
        this.database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            int row_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int priceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
            int idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            int publishedIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
            int carriage_forwardIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "carriage_forward");
            int countrywide_supportIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "countrywide_support");

            // The list is presized to the row count. No rows means an empty list rather than null.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Offer _item = new Offer();
                _item.position = _cursor.getInt(row_idIndex);
                _item.setDescription(_cursor.isNull(descriptionIndex) ? null : _cursor.getString(descriptionIndex));
                // price is read as a long, matching the bindLong used on insert, so values beyond
                // the int range survive the round trip.
                _item.setPrice(_cursor.getLong(priceIndex));
                _item.setOfferId(_cursor.getInt(idIndex));
                _item.setTitle(_cursor.isNull(titleIndex) ? null : _cursor.getString(titleIndex));

                // Flags are stored as 1 or 0, and any nonzero value reads back as true. For
                // example, a stored 2 becomes true.
                _item.setPublished(_cursor.getInt(publishedIndex) != 0);

                _item.setCarriageForward(_cursor.getInt(carriage_forwardIndex) != 0);

                _item.setCountrywideSupport(_cursor.getInt(countrywide_supportIndex) != 0);

                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
