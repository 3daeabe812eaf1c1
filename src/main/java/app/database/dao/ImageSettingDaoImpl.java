/*
 * Keeps image size settings in the imageSetting table and reads them back as a single
 * ImageSizeSettings object. deleteAll runs the shared DELETE from ImageSettingDeleteAllQuery, and
 * insert writes one object through ImageSettingInsertAdapter. getData maps only the first row, or
 * returns null when the table is empty. Writes run in their own transactions. All three methods
 * refuse to run on the main thread, so callers must use a background thread.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.gartetia.android.model.ImageSizeSettings;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageSettingDaoImpl implements ImageSettingDao {
    /**
     * Shared by the adapter, the delete query and every method here for transactions and queries.
     */
    public final RoomDatabase database;
    /**
     * Compiles and binds the INSERT OR ABORT used by insert.
     */
    public final ImageSettingInsertAdapter insertAdapter;
    /**
     * Shared compiled DELETE, borrowed and released in deleteAll.
     */
    public final ImageSettingDeleteAllQuery deleteAllQuery;

    public ImageSettingDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ImageSettingInsertAdapter(database);
        this.deleteAllQuery = new ImageSettingDeleteAllQuery(database);
    }



    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // The borrowed statement is returned in finally, so it is released even if the delete or
        // the transaction throws.
        SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Without this call, endTransaction rolls back the delete.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void insert(ImageSizeSettings arg0) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // A constraint conflict aborts the insert and throws before setTransactionSuccessful,
            // so endTransaction rolls it back and nothing is stored.
            this.insertAdapter.insert(arg0);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ImageSizeSettings getData() {
        String _sql = "SELECT * FROM imageSetting";
        // Zero bind arguments; the pooled query goes back to the pool in finally after the cursor
        // is closed.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotMainThread();
        // Runs the query directly without copying the cursor and with no cancellation signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Each index lookup throws if the column is missing, so all ten columns must exist in
            // imageSetting.
            int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "row_id");
            int _cursorIndexOfGeneralImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "general_image_size");
            int _cursorIndexOfConvertableFormats = CursorUtil.getColumnIndexOrThrow(_cursor, "convertable_formats");
            int _cursorIndexOfShopLogoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "shop_logo_size");
            int _cursorIndexOfBannerHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_height");
            int _cursorIndexOfUpkeepImageHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "upkeep_image_height");
            int _cursorIndexOfBannerWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_width");
            int _cursorIndexOfProductImageSize = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_size");
            int _cursorIndexOfProductImageMinimumSize = CursorUtil.getColumnIndexOrThrow(_cursor, "product_image_minimum_size");
            int _cursorIndexOfUpkeepImageWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "upkeep_image_width");

            // Stays null when the table has no rows, which is what getData then returns.
            ImageSizeSettings _result = null;
            // Only the first row is mapped. If the table holds several rows, the result is
            // whichever row the query yields first, and the others are ignored.
            if (_cursor.moveToFirst()) {
              _result = new ImageSizeSettings();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                // version holds row_id. ImageSettingInsertAdapter binds version back to row_id, so
                // a version of 0 lets SQLite assign a new key.
                _result.version = _tmpRowId;
                final String _tmpGeneralImageSize;
                // Each text column below follows the same pattern: an SQL NULL gives null instead
                // of a getString call, and the value is passed to its setter.
                if (_cursor.isNull(_cursorIndexOfGeneralImageSize)) {
                    _tmpGeneralImageSize = null;
                } else {
                    _tmpGeneralImageSize = _cursor.getString(_cursorIndexOfGeneralImageSize);
                }
                _result.setGeneralImageSize(_tmpGeneralImageSize);
                final String _tmpConvertableFormats;
                if (_cursor.isNull(_cursorIndexOfConvertableFormats)) {
                    _tmpConvertableFormats = null;
                } else {
                    _tmpConvertableFormats = _cursor.getString(_cursorIndexOfConvertableFormats);
                }
                _result.setConvertableFormats(_tmpConvertableFormats);
                final String _tmpShopLogoSize;
                if (_cursor.isNull(_cursorIndexOfShopLogoSize)) {
                    _tmpShopLogoSize = null;
                } else {
                    _tmpShopLogoSize = _cursor.getString(_cursorIndexOfShopLogoSize);
                }
                _result.setShopLogoSize(_tmpShopLogoSize);
                final String _tmpBannerHeight;
                if (_cursor.isNull(_cursorIndexOfBannerHeight)) {
                    _tmpBannerHeight = null;
                } else {
                    _tmpBannerHeight = _cursor.getString(_cursorIndexOfBannerHeight);
                }
                _result.setBannerHeight(_tmpBannerHeight);
                final String _tmpUpkeepImageHeight;
                if (_cursor.isNull(_cursorIndexOfUpkeepImageHeight)) {
                    _tmpUpkeepImageHeight = null;
                } else {
                    _tmpUpkeepImageHeight = _cursor.getString(_cursorIndexOfUpkeepImageHeight);
                }
                _result.setUpkeepImageHeight(_tmpUpkeepImageHeight);
                final String _tmpBannerWidth;
                if (_cursor.isNull(_cursorIndexOfBannerWidth)) {
                    _tmpBannerWidth = null;
                } else {
                    _tmpBannerWidth = _cursor.getString(_cursorIndexOfBannerWidth);
                }
                _result.setBannerWidth(_tmpBannerWidth);
                final String _tmpProductImageSize;
                if (_cursor.isNull(_cursorIndexOfProductImageSize)) {
                    _tmpProductImageSize = null;
                } else {
                    _tmpProductImageSize = _cursor.getString(_cursorIndexOfProductImageSize);
                }
                _result.setProductImageSize(_tmpProductImageSize);
                final String _tmpProductImageMinimumSize;
                if (_cursor.isNull(_cursorIndexOfProductImageMinimumSize)) {
                    _tmpProductImageMinimumSize = null;
                } else {
                    _tmpProductImageMinimumSize = _cursor.getString(_cursorIndexOfProductImageMinimumSize);
                }
                _result.setProductImageMinimumSize(_tmpProductImageMinimumSize);
                final String _tmpUpkeepImageWidth;
                if (_cursor.isNull(_cursorIndexOfUpkeepImageWidth)) {
                    _tmpUpkeepImageWidth = null;
                } else {
                    _tmpUpkeepImageWidth = _cursor.getString(_cursorIndexOfUpkeepImageWidth);
                }
                _result.setUpkeepImageWidth(_tmpUpkeepImageWidth);
            }
            // Either the mapped first row or null; callers must handle the null case.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
