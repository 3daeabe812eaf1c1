package app.database.dao;

import com.gartetia.android.model.PaymentMethod;

import d1.d;
import d1.o_2;
import h1.f_2;

public final class PaymentMethodInsertAdapter extends d {
    public PaymentMethodInsertAdapter(o_2 database) {
        super(database);
    }

    /**
     * nullif(?, 0) stores a rowId of 0 as SQL NULL, while any other value, such as 7, is written
     * as given. OR ABORT makes a constraint conflict fail the statement instead of replacing the
     * row.
     */
    @Override
    public final String b() {
        return "INSERT OR ABORT INTO `paymentMethods` (`row_id`,`id`,`type`,`title`,`description`,`image_url`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    // Binds the entity's fields to the insert statement; null values become SQL NULL.
    @Override
    public final void d(f_2 statement, Object obj) {
        // Bind positions follow the column list in b(): 1 row_id, 2 id, 3 type, 4 title, 5
        // description, 6 image_url.
        PaymentMethod paymentMethod = (PaymentMethod) obj;
        statement.E(1, paymentMethod.rowId);
        statement.E(2, paymentMethod.getId());
        if (paymentMethod.getType() == null) {
            statement.a0(3);
        } else {
            statement.j(3, paymentMethod.getType());
        }
        if (paymentMethod.getTitle() == null) {
            statement.a0(4);
        } else {
            statement.j(4, paymentMethod.getTitle());
        }
        if (paymentMethod.getDescription() == null) {
            statement.a0(5);
        } else {
            statement.j(5, paymentMethod.getDescription());
        }
        String imageUrl = paymentMethod.imageUrl;
        if (imageUrl == null) {
            statement.a0(6);
        } else {
            statement.j(6, imageUrl);
        }
    }
}
