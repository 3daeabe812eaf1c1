/*
 * Supplies the SQL that empties the userPermissions table, compiled once by Room and reused on
 * each deleteAll call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UserPermissionDeleteAdapter extends SharedSQLiteStatement {
    public UserPermissionDeleteAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM userPermissions ";
    }
}
