/*
 * Declares clearing, bulk inserting, and looking up one UploadSetting by its type string.
 */
package app.database.dao;

import com.gartetia.android.model.UploadSetting;

import java.util.List;

public interface UploadSettingsDao {
    void deleteAll();

    void insertAll(List<UploadSetting> list);

    UploadSetting getData(String str);
}
