/*
 * Binds one UploadSetting to the five-column insert into uploadSettings, matching placeholders by
 * position.
 */
package app.database.dao;

import com.gartetia.android.model.UploadSetting;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UploadSettingsInsertAdapter extends EntityInsertionAdapter {
    public UploadSettingsInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A rowId of 0 becomes NULL through nullif; under OR ABORT a constraint conflict throws
        // and rolls back the surrounding insertAll.
        return "INSERT OR ABORT INTO `uploadSettings` (`row_id`,`type`,`formats`,`count`,`size_in_kb`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        UploadSetting uploadSetting = (UploadSetting) obj;
        statement.bindLong(1, uploadSetting.rowId);
        String type = uploadSetting.type;
        if (type == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, type);
        }
        String formats = uploadSetting.formats;
        if (formats == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, formats);
        }
        // count goes in as a long, and getData reads it back with getInt.
        statement.bindLong(4, uploadSetting.count);
        // sizeInKb is bound as a double, matching getDouble in UploadSettingsDaoImpl.getData.
        statement.bindDouble(5, uploadSetting.sizeInKb);
    }
}
