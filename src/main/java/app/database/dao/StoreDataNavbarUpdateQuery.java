/*
 * Holds the compiled UPDATE that sets navbar_setting_status on every storeNecessaryData row.
 * StoreDataDaoImpl.updateNavbarStatus binds parameter 1 and runs it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class StoreDataNavbarUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public StoreDataNavbarUpdateQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE  storeNecessaryData SET navbar_setting_status=?  ";
    }
}
