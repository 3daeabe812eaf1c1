package app.database.dao;

import d1.o_2;
import d1.s_2;

/**
 * There is no WHERE clause, so running this empties the whole paymentMethods table.
 */
public final class PaymentMethodDeleteStatement extends s_2 {
    public PaymentMethodDeleteStatement(o_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "DELETE FROM paymentMethods";
    }
}
