package app.database.dao;

import com.gartetia.android.model.ImageSizeSettings;

import d1.o_2;
import h1.f_2;

/**
 * Bind positions 1 to 10 follow the column list in b(). All nine size fields are bound as strings,
 * matching how getData reads them back as text.
 */
public final class ImageSettingInsertAdapter extends d1.d {
    public ImageSettingInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // nullif(?, 0) stores NULL in row_id when rowId is 0; for example, rowId 0 stores NULL and
        // rowId 3 stores 3. INSERT OR ABORT stops the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `imageSetting` (`row_id`,`general_image_size`,`convertable_formats`,`shop_logo_size`,`banner_height`,`upkeep_image_height`,`banner_width`,`product_image_size`,`product_image_minimum_size`,`upkeep_image_width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object o) {
        ImageSizeSettings _object = (ImageSizeSettings) o;
        statement.E(1, _object.rowId);
        // Each null getter result binds SQL NULL. Otherwise the string is bound at the same index
        // as its column.
        if (_object.getGeneralImageSize() == null) {
            statement.a0(2);
        } else {
            statement.j(2, _object.getGeneralImageSize());
        }
        if (_object.getConvertableFormats() == null) {
            statement.a0(3);
        } else {
            statement.j(3, _object.getConvertableFormats());
        }
        if (_object.getShopLogoSize() == null) {
            statement.a0(4);
        } else {
            statement.j(4, _object.getShopLogoSize());
        }
        if (_object.getBannerHeight() == null) {
            statement.a0(5);
        } else {
            statement.j(5, _object.getBannerHeight());
        }
        if (_object.getUpkeepImageHeight() == null) {
            statement.a0(6);
        } else {
            statement.j(6, _object.getUpkeepImageHeight());
        }
        if (_object.getBannerWidth() == null) {
            statement.a0(7);
        } else {
            statement.j(7, _object.getBannerWidth());
        }
        if (_object.getProductImageSize() == null) {
            statement.a0(8);
        } else {
            statement.j(8, _object.getProductImageSize());
        }
        if (_object.getProductImageMinimumSize() == null) {
            statement.a0(9);
        } else {
            statement.j(9, _object.getProductImageMinimumSize());
        }
        if (_object.getUpkeepImageWidth() == null) {
            statement.a0(10);
        } else {
            statement.j(10, _object.getUpkeepImageWidth());
        }
    }
}
