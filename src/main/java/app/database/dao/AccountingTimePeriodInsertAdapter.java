package app.database.dao;

import com.gartetia.android.model.AccountingTimePeriod;

import d1.o_2;
import h1.f_2;

public final class AccountingTimePeriodInsertAdapter extends d1.d {
    public AccountingTimePeriodInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // A rowId of 0 is stored as NULL. Indices run row_id 1, days 2, id 3, title 4.
        return "INSERT OR ABORT INTO `accountingTimePeriods` (`row_id`,`days`,`id`,`title`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void d(f_2 statement, Object object) {
        AccountingTimePeriod accountingTimePeriod = (AccountingTimePeriod) object;
        statement.E(1, accountingTimePeriod.rowId);
        // days and id are always bound as integers; only title may be NULL.
        statement.E(2, accountingTimePeriod.getDays());
        statement.E(3, accountingTimePeriod.getId());
        if (accountingTimePeriod.getTitle() == null) {
            statement.a0(4);
        } else {
            statement.j(4, accountingTimePeriod.getTitle());
        }
    }
}
