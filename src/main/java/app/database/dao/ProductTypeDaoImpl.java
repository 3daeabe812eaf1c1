/*
 * Keeps the productTypes table in step with a list of ProductType objects. deleteAll and insertAll
 * each run in their own transaction, and getProductTypes rebuilds every row as an InvoiceItem.
 * This table has no row_id column: id is the value that nullif wraps on insert and the value read
 * back here. All three methods check that they are off the main thread before touching the
 * database.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.entity.InvoiceItem;
import app.options.ProductType;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class ProductTypeDaoImpl implements ProductTypeDao {
    public final RoomDatabase __db;
    public final ProductTypeInsertAdapter __insertionAdapterOfProductType;
    public final ProductTypeDeleteStatement deleteStatement;

    public ProductTypeDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfProductType = new ProductTypeInsertAdapter(database);
        this.deleteStatement = new ProductTypeDeleteStatement(database);
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotMainThread();
        // Acquired only after the thread check, and released in the finally block whether or not
        // the delete succeeds.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    @Override
    public final void insertAll(List<ProductType> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // An exception from any element skips setTransactionSuccessful, so endTransaction
            // rolls back the whole list.
            this.__insertionAdapterOfProductType.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList getProductTypes() {
        // The query has no ORDER BY, so the list follows whatever order SQLite returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from productTypes ", 0);
        this.__db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            // Five columns are looked up by name; a missing one throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            // Sized from getCount; an empty table yields an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Each row becomes a new InvoiceItem, the type ProductTypeInsertAdapter reads its
                // values through.
                InvoiceItem item = new InvoiceItem();
                item.setId(cursor.getInt(idIndex));
                String imageUrl = null;
                item.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                item.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                item.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                if (!cursor.isNull(imageUrlIndex)) {
                    imageUrl = cursor.getString(imageUrlIndex);
                }
                // image_url is assigned to the field directly, while the other values go through
                // setters.
                item.imageUrl = imageUrl;
                arrayList.add(item);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
