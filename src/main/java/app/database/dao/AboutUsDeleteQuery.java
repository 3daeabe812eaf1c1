package app.database.dao;

import d1.o_2;

/**
 * DeleteQuery for the aboutUses.
 */
public final class AboutUsDeleteQuery extends d1.s_2 {

    public AboutUsDeleteQuery(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // No WHERE clause, so clear removes every row in the table.
        return "DELETE FROM aboutUses";
    }
}
