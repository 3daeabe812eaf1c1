/*
 * Binds one AccountingTimePeriod to a four-parameter INSERT into accountingTimePeriods; Room's
 * insertion adapter does this for each entity it is given.
 */
package app.database.dao;

import com.gartetia.android.model.AccountingTimePeriod;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AccountingTimePeriodInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public AccountingTimePeriodInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns a position of 0 into NULL, while a position of 4 stays 4. OR ABORT
        // throws on a constraint conflict.
        return "INSERT OR ABORT INTO `accountingTimePeriods` (`row_id`,`days`,`id`,`title`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        AccountingTimePeriod accountingTimePeriod = (AccountingTimePeriod) object;
        // Parameters 1 to 4 follow the column list in createQuery. days and id are bound as longs,
        // and only title can be NULL.
        statement.bindLong(1, accountingTimePeriod.position);
        statement.bindLong(2, accountingTimePeriod.getDays());
        statement.bindLong(3, accountingTimePeriod.getId());
        if (accountingTimePeriod.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, accountingTimePeriod.getTitle());
        }
    }
}
