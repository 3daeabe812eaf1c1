package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * Without a WHERE clause, this updates all rows of checksum together.
 */
public final class UpdateUploadSettingsChecksum extends s_2 {
    public UpdateUploadSettingsChecksum(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        String query = "UPDATE  checksum SET upload_settings_checksum=?  ";
        return query;
    }
}
