/*
 * Contract for bulk-inserting, clearing and reading back stored PaymentMethod lists.
 */
package app.database.dao;

import com.gartetia.android.model.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public interface RecordDao {
    void insert(List<PaymentMethod> paymentMethodList);

    void clear();

    ArrayList getData();
}
