package app.database.dao;

import d1.o_2;

/**
 * This has no WHERE clause, so it removes every row in imageSetting.
 */
public final class ImageSettingDeleteAllQuery extends d1.s_2 {
    public ImageSettingDeleteAllQuery(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM imageSetting";
    }
}
