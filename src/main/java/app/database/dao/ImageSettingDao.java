/*
 * Contract for reading, inserting and clearing the stored image size settings.
 */
package app.database.dao;

import com.gartetia.android.model.ImageSizeSettings;

public interface ImageSettingDao {


    ImageSizeSettings getData();

    void insert(ImageSizeSettings imageSetting);

    void deleteAll();
}
