package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * Without a WHERE clause, this updates all rows of checksum together.
 */
public final class UpdateBanksChecksum extends s_2 {
    public UpdateBanksChecksum(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        String query = "UPDATE  checksum SET banks_checksum=?  ";
        return query;
    }
}
