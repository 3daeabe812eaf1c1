package app.database.dao;

import com.gartetia.android.model.ProductSummary;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class SmsPlanInsertAdapter extends d {
    public SmsPlanInsertAdapter(o_2 RoomDatabase) {
        super(RoomDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `smsPlans` (`row_id`,`price`,`name`,`id`) VALUES (nullif(?, 0),?,?,?)";
    }

    /**
     * Indexes follow b(): 1 row_id, 2 price, 3 name, 4 id. Int values are widened to long, so
     * nothing is lost.
     */
    @Override
    public final void d(f_2 statement, Object obj) {
        ProductSummary summary = (ProductSummary) obj;
        statement.E(1, (long) summary.position);
        statement.E(2, (long) summary.getPrice());
        if (summary.getName() == null) {
            statement.a0(3);
        } else {
            statement.j(3, summary.getName());
        }
        statement.E(4, (long) summary.getId());
    }
}
