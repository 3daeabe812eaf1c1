/*
 * Supplies the SQL that empties the banks table; Room compiles it and shares it across deleteAll
 * calls.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BankDeleteAdapter extends SharedSQLiteStatement {
    public BankDeleteAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM banks ";
    }
}
