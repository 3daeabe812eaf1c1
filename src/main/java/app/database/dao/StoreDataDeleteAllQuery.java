/*
 * Holds the one compiled statement that deletes every storeNecessaryData row;
 * StoreDataDaoImpl.deleteAll borrows it and releases it on each call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class StoreDataDeleteAllQuery extends androidx.room.SharedSQLiteStatement {
    public StoreDataDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM storeNecessaryData";
    }
}
