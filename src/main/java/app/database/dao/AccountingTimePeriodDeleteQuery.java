/*
 * Holds the fixed DELETE that empties accountingTimePeriods; the shared statement is compiled once
 * and lent to each clear call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

public final class AccountingTimePeriodDeleteQuery extends androidx.room.SharedSQLiteStatement {

    public AccountingTimePeriodDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM accountingTimePeriods";
    }
}
