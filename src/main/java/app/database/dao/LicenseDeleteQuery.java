package app.database.dao;

import d1.o_2;

/**
 * DeleteQuery for the license.
 */
public final class LicenseDeleteQuery extends d1.s_2 {

    public LicenseDeleteQuery(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // No WHERE clause, so clear removes every row in the table.
        return "DELETE FROM license";
    }
}
