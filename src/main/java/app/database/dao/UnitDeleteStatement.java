package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * There is no WHERE clause, so this removes every row in units.
 */
public final class UnitDeleteStatement extends s_2 {
    public UnitDeleteStatement(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM units";
    }
}
