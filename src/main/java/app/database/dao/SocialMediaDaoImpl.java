/*
 * Reads, bulk-inserts and clears CategoryItem rows in the socialMedias table. insert writes a
 * whole list in one transaction through SocialMediaInsertAdapter. deleteAll runs the shared DELETE
 * in its own transaction. getData rebuilds each row as a new CategoryItem. Every method checks
 * that it is not on the main thread, unless the database permits that, before touching the
 * database.
 */
package app.database.dao;

import android.database.Cursor;

import com.gartetia.android.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public final class SocialMediaDaoImpl implements ServicePlanDao {
    public final androidx.room.RoomDatabase __db;

    public final SocialMediaInsertAdapter __insertionAdapterOfBanner;

    public final SocialMediaDeleteQuery __preparedStmtOfDeleteAll;

    public SocialMediaDaoImpl(final androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBanner = new SocialMediaInsertAdapter(__db);
        this.__preparedStmtOfDeleteAll = new SocialMediaDeleteQuery(__db);
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // The shared DELETE is borrowed here and released in finally, so it goes back for reuse
        // even on failure.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Skipped if the delete throws, so endTransaction rolls it back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(final List<CategoryItem> socialMedia) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // One conflicting row throws under OR ABORT. The transaction then ends without commit
            // and earlier rows from this list are undone.
            __insertionAdapterOfBanner.insert(socialMedia);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public ArrayList<CategoryItem> getData() {
        final String _sql = "SELECT * FROM socialMedias ";
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRowId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The image_url column is read into label, while the insert adapter fills that column
            // from getImageUrl().
            final int _cursorIndexOfLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            // Capacity comes from the row count; an empty table gives an empty list.
            final ArrayList<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryItem _item;
                _item = new CategoryItem();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // row_id goes into position, which the insert adapter binds back to row_id.
                _item.position = _tmpRowId;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpLabel;
                // A NULL image_url or title stays null on the item.
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                _item.label = _tmpLabel;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                _item.setTitle(_tmpTitle);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are freed on both normal return and exception.
            _cursor.close();
            _statement.release();
        }
    }
}
