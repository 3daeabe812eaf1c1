/*
 * Supplies Room with the SQL that removes every row from paymentMethods, compiled once and shared
 * through acquire and release.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PaymentMethodDeleteStatement extends SharedSQLiteStatement {
    public PaymentMethodDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM paymentMethods";
    }
}
