/*
 * Supplies the SQL that empties the contactUses table, compiled once by Room and reused on each
 * deleteAll call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ContactUseDeleteAdapter extends SharedSQLiteStatement {
    public ContactUseDeleteAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM contactUses";
    }
}
