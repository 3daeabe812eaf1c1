/*
 * Holds the single compiled statement that removes every faqs row; FaqDao.deleteAll borrows it and
 * returns it on each call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class FaqDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public FaqDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM faqs";
    }
}
