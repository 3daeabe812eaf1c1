package app.database.dao;

import d1.o_2;

/**
 * With no WHERE clause, every row in storeNecessaryData gets the new status.
 */
public final class StoreDataNavbarUpdateQuery extends d1.s_2 {
    public StoreDataNavbarUpdateQuery(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE  storeNecessaryData SET navbar_setting_status=?  ";
    }
}
