package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.UploadSetting;

import d1.o_2;
import d1.q_2;
import h1.f_2;

import java.util.List;

/**
 * DAO for uploadSettings. Rows are looked up by their type column rather than read back as a list.
 */
public final class UploadSettingsDaoImpl implements UploadSettingsDao {
    public final o_2 __db;
    public final UploadSettingsInsertAdapter __insertionAdapterOfUploadSetting;
    public final UploadSettingsDeleteStatement deleteStatement;

    public UploadSettingsDaoImpl(o_2 database) {
        this.__db = database;
        this.__insertionAdapterOfUploadSetting = new UploadSettingsInsertAdapter(database);
        this.deleteStatement = new UploadSettingsDeleteStatement(database);
    }

    /**
     * Removes all upload settings. The statement goes to c() in finally even if n() throws.
     */
    @Override
    public final void deleteAll() {
        this.__db.b();
        f_2 statement = this.deleteStatement.a();
        this.__db.c();
        try {
            statement.n();
            this.__db.p();
        } finally {
            this.__db.l();
            this.deleteStatement.c(statement);
        }
    }

    /**
     * Any failing row skips p(), and l() runs in finally regardless.
     */
    @Override
    public final void insertAll(List<UploadSetting> list) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfUploadSetting.e(list);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    // Returns the first setting of the given type, or null when there is none.
    @Override
    public final UploadSetting getData(String str) {
        // The SQL has one ? placeholder, which the type string fills. There is no ORDER BY, so
        // when several rows share a type, SQLite's scan order decides which row is returned.
        q_2 query = q_2.m(1, "SELECT * FROM uploadSettings WHERE type=?");
        query.j(1, str);
        this.__db.b();
        Cursor cursor = androidx.activity.o_2.P(this.__db, query);
        try {
            int rowIdIndex = m_2.u(cursor, "row_id");
            int typeIndex = m_2.u(cursor, "type");
            int formatsIndex = m_2.u(cursor, "formats");
            int countIndex = m_2.u(cursor, "count");
            int sizeIndex = m_2.u(cursor, "size_in_kb");
            UploadSetting uploadSetting = null;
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
                // count and size_in_kb have no null check. size_in_kb is read as a double, so a
                // value like 512.5 keeps its fraction.
                uploadSetting.count = cursor.getInt(countIndex);
                uploadSetting.sizeInKb = cursor.getDouble(sizeIndex);
            }
            return uploadSetting;
        } finally {
            // The cursor is closed and the query released on both a normal return and an
            // exception.
            cursor.close();
            query.release();
        }
    }
}
