/*
 * Maintains the uploadSettings table through Room: deleteAll and insertAll write inside a
 * transaction, and getData fetches one setting whose type column equals the given string. Fields
 * are read and assigned directly rather than through setters. UploadSettingsInsertAdapter binds
 * the same five columns in the order row_id, type, formats, count, size_in_kb.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.UploadSetting;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

public final class UploadSettingsDaoImpl implements UploadSettingsDao {
    public final RoomDatabase __db;
    public final UploadSettingsInsertAdapter __insertionAdapterOfUploadSetting;
    public final UploadSettingsDeleteStatement deleteStatement;

    public UploadSettingsDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUploadSetting = new UploadSettingsInsertAdapter(database);
        this.deleteStatement = new UploadSettingsDeleteStatement(database);
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotMainThread();
        // Acquired after the thread check and handed back in the finally block, even if the delete
        // fails.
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
    public final void insertAll(List<UploadSetting> list) {
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // A constraint failure on any element throws before setTransactionSuccessful, so the
            // whole list is rolled back.
            this.__insertionAdapterOfUploadSetting.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Returns the first setting of the given type, or null when there is none.
    @Override
    public final UploadSetting getData(String str) {
        // The single ? is filled by bindString below; the query object comes from Room's pool and
        // goes back to it in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM uploadSettings WHERE type=?", 1);
        // The type is bound as a parameter rather than spliced into the SQL, so its characters are
        // matched literally.
        query.bindString(1, str);
        this.__db.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(this.__db, query, false, null);
        try {
            int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row_id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int formatsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formats");
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "size_in_kb");
            UploadSetting uploadSetting = null;
            // There is no ORDER BY: if several rows share this type, SQLite decides which one is
            // returned.
            if (cursor.moveToFirst()) {
                uploadSetting = new UploadSetting();
                uploadSetting.rowId = cursor.getInt(rowIdIndex);
                if (cursor.isNull(typeIndex)) {
                    uploadSetting.type = null;
                } else {
                    uploadSetting.type = cursor.getString(typeIndex);
                }
                if (cursor.isNull(formatsIndex)) {
                    uploadSetting.formats = null;
                } else {
                    uploadSetting.formats = cursor.getString(formatsIndex);
                }
                uploadSetting.count = cursor.getInt(countIndex);
                // size_in_kb is read as a double, matching bindDouble in the insert adapter.
                uploadSetting.sizeInKb = cursor.getDouble(sizeIndex);
            }
            return uploadSetting;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
