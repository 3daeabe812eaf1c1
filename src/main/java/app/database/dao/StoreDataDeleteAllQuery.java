package app.database.dao;

import d1.o_2;

/**
 * This has no WHERE clause, so it removes every row in storeNecessaryData.
 */
public final class StoreDataDeleteAllQuery extends d1.s_2 {
    public StoreDataDeleteAllQuery(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM storeNecessaryData";
    }
}
