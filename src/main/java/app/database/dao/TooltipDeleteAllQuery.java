package app.database.dao;

import androidx.room.RoomDatabase;

/**
 * Holds the one compiled statement that deletes every tooltips row; TooltipDaoImpl.deleteAll
 * borrows it and releases it on each call.
 */
public final class TooltipDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public TooltipDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM tooltips";
    }
}
