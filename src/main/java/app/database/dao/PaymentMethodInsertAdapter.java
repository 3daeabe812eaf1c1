/*
 * Binds one PaymentMethod to a six-column insert into paymentMethods. Room calls createQuery for
 * the SQL and then bind for each object, matching placeholders by position.
 */
package app.database.dao;

import com.gartetia.android.model.PaymentMethod;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PaymentMethodInsertAdapter extends EntityInsertionAdapter {
    public PaymentMethodInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // A sortOrder of 0 becomes NULL through nullif, and any other value is stored as row_id; a
        // constraint conflict throws under OR ABORT.
        return "INSERT OR ABORT INTO `paymentMethods` (`row_id`,`id`,`type`,`title`,`description`,`image_url`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    // Binds the entity's fields to the insert statement; null values become SQL NULL.
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        PaymentMethod paymentMethod = (PaymentMethod) obj;
        statement.bindLong(1, paymentMethod.sortOrder);
        statement.bindLong(2, paymentMethod.getId());
        if (paymentMethod.getType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, paymentMethod.getType());
        }
        if (paymentMethod.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, paymentMethod.getTitle());
        }
        if (paymentMethod.getDescription() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, paymentMethod.getDescription());
        }
        // subtitle is written to image_url, the column PaymentMethodDaoImpl.getData reads back
        // into subtitle.
        String imageUrl = paymentMethod.subtitle;
        if (imageUrl == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, imageUrl);
        }
    }
}
