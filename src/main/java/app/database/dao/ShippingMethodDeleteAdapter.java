package app.database.dao;

import com.gartetia.android.database.AppDatabase;

import d1.s_2;

public final class ShippingMethodDeleteAdapter extends s_2 {
    public ShippingMethodDeleteAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    @Override
    public final String b() {
        // With no WHERE clause, every shipping method row is removed.
        return "DELETE FROM shippingMethods";
    }
}
