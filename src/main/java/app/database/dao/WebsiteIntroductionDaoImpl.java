/*
 * Persists one ServiceInfo in the WebsiteIntroduction table through Room. insert writes a single
 * object, and getData returns only the first row, or null when the table is empty. So replacing
 * the stored value needs deleteAll followed by insert, done by the caller as two separate
 * transactions. Three of the columns hold JSON text produced by the insert adapter, and getData
 * copies that text back without parsing it. Each method checks that it is off the main thread
 * first.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.ServiceInfo;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WebsiteIntroductionDaoImpl implements WebsiteIntroductionDao {

    public final RoomDatabase database;
    public final WebsiteIntroductionInsertAdapter insertAdapter;
    public final WebsiteIntroductionDeleteAdapter deleteAdapter;

    public WebsiteIntroductionDaoImpl(RoomDatabase RoomDatabase) {
        this.database = RoomDatabase;
        this.insertAdapter = new WebsiteIntroductionInsertAdapter(RoomDatabase);
        this.deleteAdapter = new WebsiteIntroductionDeleteAdapter(RoomDatabase);
    }

    @Override
    public final void deleteAll() {
        this.database.assertNotMainThread();
        // The shared DELETE statement is acquired before the transaction. The finally block
        // releases it after endTransaction, so a failing delete still frees it for reuse.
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
    public final void insert(ServiceInfo serviceInfo) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // A single object is inserted, so a failure rolls back just that row. Without a prior
            // deleteAll, earlier rows remain, and getData keeps returning the first of them.
            this.insertAdapter.insert(serviceInfo);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ServiceInfo getData() {
        // This stays null when the query returns no rows, which callers must handle.
        ServiceInfo _result = null;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM WebsiteIntroduction ", 0);
        this.database.assertNotMainThread();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            int row_idIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int faq_jsonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "faq_json");
            int sample_websites_jsonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_websites_json");
            int buy_subscription_button_jsonIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "buy_subscription_button_json");
            // Only the first row is mapped. With two stored rows, the second is ignored.
            if (_cursor.moveToFirst()) {
                ServiceInfo _tmpResult = new ServiceInfo();
                _tmpResult.position = _cursor.getInt(row_idIndex);
                // The stored JSON strings go straight into headline, summary and footnote as text,
                // with SQL NULL kept as null.
                _tmpResult.headline = _cursor.isNull(faq_jsonIndex) ? null : _cursor.getString(faq_jsonIndex);
                _tmpResult.summary = _cursor.isNull(sample_websites_jsonIndex) ? null : _cursor.getString(sample_websites_jsonIndex);
                _tmpResult.footnote = _cursor.isNull(buy_subscription_button_jsonIndex) ? null : _cursor.getString(buy_subscription_button_jsonIndex);
                _result = _tmpResult;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
