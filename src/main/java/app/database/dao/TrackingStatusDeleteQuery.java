/*
 * Gives Room the SQL that deletes all rows of trackingStatus; the compiled statement is cached and
 * lent to each clear call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

/**
 * DeleteQuery for the trackingStatus.
 */
public final class TrackingStatusDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public TrackingStatusDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM trackingStatus";
    }
}
