package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * No WHERE clause, so every row of checksum gets the value.
 */
public final class UpdatePermissionsChecksum extends s_2 {
    public UpdatePermissionsChecksum(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        String query = "UPDATE  checksum SET permissions_checksum=?  ";
        return query;
    }
}
