package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * No WHERE clause, so every row of checksum receives the value.
 */
public final class UpdateAccountingTimePeriodsChecksum extends s_2 {
    public UpdateAccountingTimePeriodsChecksum(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        String query =
                "UPDATE  checksum SET accounting_time_periods_checksum=?  ";
        return query;
    }
}
