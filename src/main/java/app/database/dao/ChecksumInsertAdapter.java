/*
 * Tells Room how to insert a ChecksumSet into the checksum table: createQuery supplies the SQL and
 * bind fills its 22 parameters from one object in column order. ChecksumDao.setViewState calls
 * insert on it inside a transaction.
 */
package app.database.dao;

import com.gartetia.android.model.ChecksumSet;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's EntityInsertionAdapter prepares the statement from createQuery and calls bind for each
 * object before executing it.
 */
public final class ChecksumInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ChecksumInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Parameter order must match the bind indexes below: 1 is row_id and 2 to 22 are the
        // checksum columns in the listed order. nullif(?, 0) turns a version of 0 into NULL, e.g.
        // version 0 inserts NULL and version 7 inserts 7 for row_id. OR ABORT makes a constraint
        // conflict fail the statement with an exception.
        String query = "INSERT OR ABORT INTO `checksum` (`row_id`,`product_types_checksum`,`invoice_statuses_checksum`,`upload_settings_checksum`,`tooltips_checksum`,`invoice_sorts_checksum`,`accounting_time_periods_checksum`,`image_settings_checksum`,`social_medias_checksum`,`payment_methods_checksum`,`stock_statuses_checksum`,`faqs_checksum`,`app_texts_checksum`,`about_us_checksum`,`invoice_types_checksum`,`units_checksum`,`tracking_statuses_checksum`,`product_sorts_checksum`,`banks_checksum`,`currencies_checksum`,`contact_us_checksum`,`permissions_checksum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return query;
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        // The cast throws ClassCastException for any value that is not a ChecksumSet.
        ChecksumSet object = (ChecksumSet) value;
        // version goes to index 1 as a long; a 0 here is replaced by NULL through nullif in the
        // query.
        stmt.bindLong(1, object.version);
        // Each getter is null-checked so a missing checksum is stored as SQL NULL; index 2 is
        // product_types_checksum and so on up to index 22.
        if (object.getProductTypesChecksum() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, object.getProductTypesChecksum());
        }
        if (object.getInvoiceStatusesChecksum() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, object.getInvoiceStatusesChecksum());
        }
        if (object.getUploadSettingsChecksum() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, object.getUploadSettingsChecksum());
        }
        if (object.getTooltipsChecksum() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, object.getTooltipsChecksum());
        }
        if (object.getInvoiceSortsChecksum() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, object.getInvoiceSortsChecksum());
        }
        if (object.getAccountingTimePeriodsChecksum() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, object.getAccountingTimePeriodsChecksum());
        }
        if (object.getImageSettingsChecksum() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, object.getImageSettingsChecksum());
        }
        if (object.getSocialMediasChecksum() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, object.getSocialMediasChecksum());
        }
        if (object.getPaymentMethodsChecksum() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, object.getPaymentMethodsChecksum());
        }
        if (object.getStockStatusesChecksum() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, object.getStockStatusesChecksum());
        }
        if (object.getFaqsChecksum() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, object.getFaqsChecksum());
        }
        if (object.getAppTextsChecksum() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, object.getAppTextsChecksum());
        }
        if (object.getAboutUsChecksum() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, object.getAboutUsChecksum());
        }
        if (object.getInvoiceTypesChecksum() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, object.getInvoiceTypesChecksum());
        }
        if (object.getUnitsChecksum() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, object.getUnitsChecksum());
        }
        if (object.getTrackingStatusesChecksum() == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, object.getTrackingStatusesChecksum());
        }
        if (object.getProductSortsChecksum() == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, object.getProductSortsChecksum());
        }
        if (object.getBanksChecksum() == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, object.getBanksChecksum());
        }
        if (object.getCurrenciesChecksum() == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, object.getCurrenciesChecksum());
        }
        if (object.getContactUsChecksum() == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, object.getContactUsChecksum());
        }
        // The last column returns early after binding NULL and otherwise falls through to
        // bindString, the same result as the if/else used for the other columns.
        if (object.getPermissionsChecksum() == null) {
            stmt.bindNull(22);
            return;
        }
        stmt.bindString(22, object.getPermissionsChecksum());
    }
}
