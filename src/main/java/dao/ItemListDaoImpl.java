/*
 * Stores and reads InvoiceType rows in the invoiceTypes table through Room on the database given
 * to the constructor. The constructor builds an insert adapter and a shared delete statement once.
 * insertAll and deleteAll each run inside their own transaction. getAll maps every row back to an
 * InvoiceType and keeps null text columns as null. All three methods assert that they are off the
 * main thread, so callers must use a background thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import app.database.dao.ItemListDao;
import app.options.InvoiceType;

/**
 * Room DAO for the invoiceTypes table, written like its twin ProductTypeDaoImpl.
 */
public final class ItemListDaoImpl implements ItemListDao {
    /**
     * Every statement and query runs against this database; the constructor binds the adapter and
     * the shared statement to it.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<InvoiceType> __insertionAdapterOfInvoiceType;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ItemListDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfInvoiceType = new EntityInsertionAdapter<InvoiceType>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores NULL in id when the bound id is 0, while any other id, such
                // as 7, is stored as given.
                return "INSERT OR ABORT INTO `invoiceTypes` (`id`,`title`,`subtitle`,`type`,`image_url`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, InvoiceType value) {
                // Bind indexes follow the column order of the INSERT: 1 id, 2 title, 3 subtitle, 4
                // type, 5 image_url. A null string is bound as SQL NULL instead of being passed to
                // bindString.
                statement.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getSubtitle());
                }
                if (value.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getType());
                }
                if (value.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getImageUrl());
                }
            }
        };
        // A single compiled DELETE is reused across calls; deleteAll acquires it and releases it
        // around each use.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM invoiceTypes";
            }
        };
    }

    @Override
    public void insertAll(List<InvoiceType> list) {
        // The whole list goes in under one transaction. If any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the rows already
        // inserted.
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfInvoiceType.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public ArrayList getAll() {
        // The query has no bind arguments, hence the count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from invoiceTypes ", 0);
        __db.assertNotMainThread();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // getColumnIndexOrThrow fails before any row is read if a column is missing, instead
            // of yielding a bad index later.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int subtitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            // The list is sized to the row count, so filling it never needs to grow it.
            ArrayList<InvoiceType> result = new ArrayList<InvoiceType>(cursor.getCount());
            while (cursor.moveToNext()) {
                InvoiceType item = new InvoiceType();
                item.setId(cursor.getInt(idIndex));
                item.setTitle(cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                item.setSubtitle(cursor.isNull(subtitleIndex) ? null : cursor.getString(subtitleIndex));
                item.setType(cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex));
                // image_url is written straight to the public field rather than through a setter;
                // a NULL column stays null.
                item.imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed and the query returned to its pool even when mapping a row
            // throws.
            cursor.close();
            query.release();
        }
    }
}
