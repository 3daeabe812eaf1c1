package app.database.dao;

import d1.o_2;

public final class AccountingTimePeriodDeleteQuery extends d1.s_2 {

    public AccountingTimePeriodDeleteQuery(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // No WHERE clause, so clear removes every row in the table.
        return "DELETE FROM accountingTimePeriods";
    }
}
