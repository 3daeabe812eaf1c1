/*
 * Moves PaymentMethod objects in and out of the paymentMethods table: clear and insert each run as
 * one transaction, and getData maps every row to a new object. Field and column names do not line
 * up: row_id travels through sortOrder and image_url through subtitle, both here and in
 * PaymentMethodInsertAdapter, so the reader and the adapter must change together.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.PaymentMethod;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the paymentMethods table through the RoomDatabase passed in. The insert and
 * delete helpers are built once here and reused on every call.
 */
public final class PaymentMethodDaoImpl implements RecordDao {
    public final RoomDatabase __db;
    public final PaymentMethodInsertAdapter __insertionAdapterOfPaymentMethod;
    public final PaymentMethodDeleteStatement deleteStatement;

    public PaymentMethodDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPaymentMethod = new PaymentMethodInsertAdapter(database);
        this.deleteStatement = new PaymentMethodDeleteStatement(database);
    }

    @Override
    public final void clear() {
        // Room rejects calls made on the main thread; the delete statement is acquired only after
        // this check passes.
        this.__db.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.__db.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final void insert(List<PaymentMethod> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // The whole list goes in under one transaction: if any element breaks a constraint,
            // INSERT OR ABORT throws and none of the list is kept; an empty list commits with
            // nothing inserted.
            this.__insertionAdapterOfPaymentMethod.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getData() {
        // Taken from Room's query pool with no arguments and returned to it in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM paymentMethods", 0);
        this.__db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            // getCount sizes the list up front; an empty table gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                PaymentMethod paymentMethod = new PaymentMethod();
                // row_id lands in sortOrder, which the insert adapter binds back to row_id.
                paymentMethod.sortOrder = cursor.getInt(rowIdIndex);
                paymentMethod.setId(cursor.getInt(idIndex));
                // Starts null and is replaced only when image_url holds a value.
                String imageUrl = null;
                paymentMethod.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                paymentMethod.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                paymentMethod.setDescription(cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex));
                if (!cursor.isNull(imageUrlIndex)) {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                // The image_url column is kept in the subtitle field, the field the insert adapter
                // writes back to image_url.
                paymentMethod.subtitle = imageUrl;
                arrayList.add(paymentMethod);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
