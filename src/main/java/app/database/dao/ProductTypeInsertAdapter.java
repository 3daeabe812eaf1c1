/*
 * Binds one ProductType to the five-column insert into productTypes, in the order of the column
 * list in createQuery.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import app.entity.InvoiceItem;
import app.options.ProductType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProductTypeInsertAdapter extends EntityInsertionAdapter {
    public ProductTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // An id of 0 is sent as NULL through nullif, and nonzero ids are inserted as given; a
        // conflict throws under OR ABORT.
        return "INSERT OR ABORT INTO `productTypes` (`id`,`title`,`subtitle`,`type`,`image_url`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // The cast throws for any type other than ProductType; the assignment compiles because
        // ProductType is an InvoiceItem, so only InvoiceItem's methods are called below.
        InvoiceItem productType = (ProductType) obj;
        statement.bindLong(1, productType.getId());
        if (productType.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, productType.getTitle());
        }
        if (productType.getSubtitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, productType.getSubtitle());
        }
        if (productType.getType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, productType.getType());
        }
        if (productType.getImageUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, productType.getImageUrl());
        }
    }
}
