/*
 * Supplies the SQL that empties the smsPlans table, compiled once by Room and shared across
 * deleteAll calls.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SmsPlanDeleteAdapter extends SharedSQLiteStatement {
    public SmsPlanDeleteAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM smsPlans";
    }
}
