package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * No WHERE clause, so every row of checksum gets the value.
 */
public final class UpdateProductSortsChecksum extends s_2 {
    public UpdateProductSortsChecksum(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        String query = "UPDATE  checksum SET product_sorts_checksum=?  ";
        return query;
    }
}
