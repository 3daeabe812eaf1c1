package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * Removes every row of checksum; the table is empty afterwards.
 */
public final class DeleteChecksums extends s_2 {
    public DeleteChecksums(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        String query = "DELETE FROM checksum";
        return query;
    }
}
