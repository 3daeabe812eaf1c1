/*
 * Supplies the SQL that empties the shippingMethods table, compiled once by Room and reused by
 * each deleteAll call.
 */
package app.database.dao;

import com.gartetia.android.database.AppDatabase;

import androidx.room.SharedSQLiteStatement;

public final class ShippingMethodDeleteAdapter extends SharedSQLiteStatement {
    public ShippingMethodDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM shippingMethods";
    }
}
