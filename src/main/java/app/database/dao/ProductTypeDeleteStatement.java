package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * Without a WHERE clause, this clears the whole productTypes table.
 */
public final class ProductTypeDeleteStatement extends s_2 {
    public ProductTypeDeleteStatement(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM productTypes";
    }
}
