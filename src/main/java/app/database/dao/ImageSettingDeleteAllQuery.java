/*
 * Holds the one compiled statement that deletes every imageSetting row;
 * ImageSettingDaoImpl.deleteAll borrows it and releases it on each call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class ImageSettingDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public ImageSettingDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM imageSetting";
    }
}
