/*
 * Records which tooltip types have been shown in the tooltipsShowingStatus table and answers
 * whether a type is recorded. insert writes one TooltipShow inside its own transaction. exists
 * runs a SELECT EXISTS on the type column. Both methods assert that they are off the main thread.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.dao.KeyValueDao;
import app.entity.TooltipShow;

/**
 * Room DAO for the tooltipsShowingStatus table, written like its twin DialogStatusDaoImpl.
 */
public final class KeyValueDaoImpl implements KeyValueDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TooltipShow> __insertionAdapterOfTooltipShow;

    public KeyValueDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTooltipShow = new EntityInsertionAdapter<TooltipShow>(database) {
            @Override
            public String createQuery() {
                // An id of 0 is stored as NULL by nullif; a null type is bound as SQL NULL.
                return "INSERT OR ABORT INTO `tooltipsShowingStatus` (`id`,`type`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TooltipShow value) {
                statement.bindLong(1, value.id);
                if (value.type == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.type);
                }
            }
        };
    }

    @Override
    public void insert(TooltipShow keyValue) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTooltipShow.insert(keyValue);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public boolean exists(String keyId) {
        // SELECT EXISTS yields a single row holding 1 or 0. In SQL, type = NULL is never true, so
        // exists(null) returns false even when rows with a NULL type exist.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT * FROM tooltipsShowingStatus WHERE type = ?)", 1);
        if (keyId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyId);
        }
        __db.assertNotMainThread();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // The moveToFirst guard returns false if no row comes back, rather than reading an
            // empty cursor.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
