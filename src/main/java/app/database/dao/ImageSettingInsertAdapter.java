/*
 * Binds an ImageSizeSettings object to an INSERT into imageSetting. It writes version as the key
 * and nine text settings after it. ImageSettingDaoImpl.insert runs it inside a transaction. The
 * column list, the ten placeholders and the bind indexes 1 to 10 must stay in the same order.
 */
package app.database.dao;

import com.gartetia.android.model.ImageSizeSettings;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageSettingInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ImageSettingInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif turns a bound 0 into NULL, so a version of 0 lets SQLite assign the next rowid
        // when row_id is an integer primary key. OR ABORT makes a duplicate row_id throw instead
        // of replacing the row.
        return "INSERT OR ABORT INTO `imageSetting` (`row_id`,`general_image_size`,`convertable_formats`,`shop_logo_size`,`banner_height`,`upkeep_image_height`,`banner_width`,`product_image_size`,`product_image_minimum_size`,`upkeep_image_width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ImageSizeSettings _object = (ImageSizeSettings) o;
        // Parameter 1 is the version, which feeds nullif. For example, version 0 is stored under a
        // new rowid, while version 5 is stored as row_id 5.
        statement.bindLong(1, _object.version);
        // Each text setting is bound as SQL NULL when null and as text otherwise, so bindString
        // never gets a null value.
        if (_object.getGeneralImageSize() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, _object.getGeneralImageSize());
        }
        if (_object.getConvertableFormats() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _object.getConvertableFormats());
        }
        if (_object.getShopLogoSize() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, _object.getShopLogoSize());
        }
        if (_object.getBannerHeight() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _object.getBannerHeight());
        }
        if (_object.getUpkeepImageHeight() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, _object.getUpkeepImageHeight());
        }
        if (_object.getBannerWidth() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, _object.getBannerWidth());
        }
        if (_object.getProductImageSize() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, _object.getProductImageSize());
        }
        if (_object.getProductImageMinimumSize() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, _object.getProductImageMinimumSize());
        }
        // Index 10 is the last placeholder. Adding a column means extending the column list, the
        // placeholders and these indexes together.
        if (_object.getUpkeepImageWidth() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, _object.getUpkeepImageWidth());
        }
    }
}
