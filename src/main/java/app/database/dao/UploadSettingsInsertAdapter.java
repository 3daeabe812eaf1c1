package app.database.dao;

import com.gartetia.android.model.UploadSetting;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class UploadSettingsInsertAdapter extends d {
    public UploadSettingsInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // A rowId of 0 goes in as NULL through nullif. The binds are 1 row_id, 2 type, 3 formats,
        // 4 count, 5 size_in_kb.
        return "INSERT OR ABORT INTO `uploadSettings` (`row_id`,`type`,`formats`,`count`,`size_in_kb`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object obj) {
        UploadSetting uploadSetting = (UploadSetting) obj;
        statement.E(1, uploadSetting.rowId);
        String type = uploadSetting.type;
        if (type == null) {
            statement.a0(2);
        } else {
            statement.j(2, type);
        }
        String formats = uploadSetting.formats;
        if (formats == null) {
            statement.a0(3);
        } else {
            statement.j(3, formats);
        }
        // count and sizeInKb are always bound as values. Only type and formats can become NULL.
        statement.E(4, uploadSetting.count);
        statement.t(5, uploadSetting.sizeInKb);
    }
}
