package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * Without a WHERE clause, this updates all rows of checksum together.
 */
public final class UpdateContactUsChecksum extends s_2 {
    public UpdateContactUsChecksum(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        String query = "UPDATE  checksum SET contact_us_checksum=?  ";
        return query;
    }
}
