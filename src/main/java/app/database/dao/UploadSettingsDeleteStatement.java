package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * There is no WHERE clause, so every uploadSettings row is deleted.
 */
public final class UploadSettingsDeleteStatement extends s_2 {
    public UploadSettingsDeleteStatement(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM uploadSettings";
    }
}
