/*
 * Binds ProductSummary objects to one reusable INSERT OR ABORT statement for the smsPlans table.
 */
package app.database.dao;

import com.gartetia.android.model.ProductSummary;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class SmsPlanInsertAdapter extends EntityInsertionAdapter {
    public SmsPlanInsertAdapter(RoomDatabase RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `smsPlans` (`row_id`,`price`,`name`,`id`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        ProductSummary summary = (ProductSummary) obj;
        // quantity fills the row_id placeholder, so quantity 0 becomes NULL via nullif and gets a
        // generated row_id, while quantity 3 is stored as row_id 3.
        statement.bindLong(1, (long) summary.quantity);
        statement.bindLong(2, (long) summary.getPrice());
        if (summary.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, summary.getName());
        }
        statement.bindLong(4, (long) summary.getId());
    }
}
