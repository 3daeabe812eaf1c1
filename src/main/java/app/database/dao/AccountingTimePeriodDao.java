/*
 * Contract for the stored accounting time periods: bulk insert, delete all, and read all.
 */
package app.database.dao;

import com.gartetia.android.model.AccountingTimePeriod;

import java.util.ArrayList;
import java.util.List;

public interface AccountingTimePeriodDao {
    void insert(List<AccountingTimePeriod> accountingTimePeriodList);

    void clear();

    ArrayList getData();
}
