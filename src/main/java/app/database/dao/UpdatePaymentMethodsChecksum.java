/*
 * Room shared statement setting payment_methods_checksum to one bound string or NULL on every
 * checksum row; ChecksumDao.setHint uses it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdatePaymentMethodsChecksum extends SharedSQLiteStatement {
    public UpdatePaymentMethodsChecksum(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        String query = "UPDATE  checksum SET payment_methods_checksum=?  ";
        return query;
    }
}
