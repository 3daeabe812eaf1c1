package app.database.dao;

import android.database.Cursor;

import androidx.activity.m_2;

import com.gartetia.android.model.ImageSizeSettings;

import d1.o_2;
import d1.q_2;
import h1.f_2;

/**
 * Reads and writes imageSetting, which getData treats as one row of image size limits.
 */
public final class ImageSettingDaoImpl implements ImageSettingDao {
    public final o_2 database;
    public final ImageSettingInsertAdapter insertAdapter;
    public final ImageSettingDeleteAllQuery deleteAllQuery;

    public ImageSettingDaoImpl(o_2 database) {
        this.database = database;
        this.insertAdapter = new ImageSettingInsertAdapter(database);
        this.deleteAllQuery = new ImageSettingDeleteAllQuery(database);
    }



    /**
     * Removes every row. p() is reached only if n() does not throw, while l() and
     * deleteAllQuery.c(_stmt) always run in the finally block.
     */
    @Override
    public void deleteAll() {
        this.database.b();
        f_2 _stmt = this.deleteAllQuery.a();
        this.database.c();
        try {
            _stmt.n();
            this.database.p();
        } finally {
            this.database.l();
            this.deleteAllQuery.c(_stmt);
        }
    }

    /**
     * Inserts one row per call. An exception from the insert skips p(), and l() still runs.
     */
    @Override
    public void insert(ImageSizeSettings arg0) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.f(arg0);
            this.database.p();
        } finally {
            this.database.l();
        }
    }

    /**
     * Every size, height and width column is read as text, so callers receive strings rather than
     * numbers. Only the first row is used, and the query has no ORDER BY.
     */
    @Override
    public ImageSizeSettings getData() {
        String _sql = "SELECT * FROM imageSetting";
        q_2 _statement = q_2.m(0, _sql);
        this.database.b();
        Cursor _cursor = androidx.activity.o_2.P(this.database, _statement);
        try {
            int _cursorIndexOfRowId = m_2.u(_cursor, "row_id");
            int _cursorIndexOfGeneralImageSize = m_2.u(_cursor, "general_image_size");
            int _cursorIndexOfConvertableFormats = m_2.u(_cursor, "convertable_formats");
            int _cursorIndexOfShopLogoSize = m_2.u(_cursor, "shop_logo_size");
            int _cursorIndexOfBannerHeight = m_2.u(_cursor, "banner_height");
            int _cursorIndexOfUpkeepImageHeight = m_2.u(_cursor, "upkeep_image_height");
            int _cursorIndexOfBannerWidth = m_2.u(_cursor, "banner_width");
            int _cursorIndexOfProductImageSize = m_2.u(_cursor, "product_image_size");
            int _cursorIndexOfProductImageMinimumSize = m_2.u(_cursor, "product_image_minimum_size");
            int _cursorIndexOfUpkeepImageWidth = m_2.u(_cursor, "upkeep_image_width");

            // _result stays null unless moveToFirst finds a row, so an empty table returns null.
            ImageSizeSettings _result = null;
            if (_cursor.moveToFirst()) {
              _result = new ImageSizeSettings();
                final int _tmpRowId;
                _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
                _result.rowId = _tmpRowId;
                // Each column is checked with isNull, so a stored NULL reaches its setter as null.
                final String _tmpGeneralImageSize;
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
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
