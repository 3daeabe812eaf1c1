/*
 * Binds Offer objects to one reusable INSERT OR ABORT statement for the shippingMethods table,
 * filling eight placeholders in column order.
 */
package app.database.dao;

import com.gartetia.android.database.AppDatabase;
import com.gartetia.android.model.Offer;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ShippingMethodInsertAdapter extends EntityInsertionAdapter {
    public ShippingMethodInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }

    // A row_id of 0 is bound as NULL so SQLite assigns a new one.
    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `shippingMethods` (`row_id`,`description`,`price`,`id`,`title`,`published`,`carriage_forward`,`countrywide_support`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Offer offer = (Offer) obj;
        // position fills the nullif placeholder, so 0 gets a generated row_id and a nonzero value
        // is kept as is.
        statement.bindLong(1, (long) offer.position);
        if (offer.getDescription() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, offer.getDescription());
        }
        // price and id are primitives, so they are bound directly with no null check.
        statement.bindLong(3, offer.getPrice());
        statement.bindLong(4, (long) offer.getOfferId());
        if (offer.getTitle() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, offer.getTitle());
        }
        // Each boolean is stored as 1 for true and 0 for false. For example, a published offer
        // without carriage forward binds 1 and 0 in slots 6 and 7.
        statement.bindLong(6, offer.isPublished() ? 1 : 0);
        statement.bindLong(7, offer.getCarriageForward() ? 1 : 0);
        statement.bindLong(8, offer.getCountrywideSupport() ? 1 : 0);
    }
}
