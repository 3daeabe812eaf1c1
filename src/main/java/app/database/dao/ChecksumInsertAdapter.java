package app.database.dao;

import com.gartetia.android.model.ChecksumSet;
import d1.o_2;
import h1.f_2;

/**
 * Binds a ChecksumSet to one INSERT into checksum. Parameter positions follow the column list in
 * b(): 1 is row_id, and 2 to 22 are the checksum columns in that order.
 */
public final class ChecksumInsertAdapter extends d1.d {
    public ChecksumInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // nullif(?, 0) turns a version of 0 into NULL and leaves any other value as it is: 0
        // becomes NULL, 5 stays 5. OR ABORT makes a duplicate row_id fail the statement.
        String query = "INSERT OR ABORT INTO `checksum` (`row_id`,`product_types_checksum`,`invoice_statuses_checksum`,`upload_settings_checksum`,`tooltips_checksum`,`invoice_sorts_checksum`,`accounting_time_periods_checksum`,`image_settings_checksum`,`social_medias_checksum`,`payment_methods_checksum`,`stock_statuses_checksum`,`faqs_checksum`,`app_texts_checksum`,`about_us_checksum`,`invoice_types_checksum`,`units_checksum`,`tracking_statuses_checksum`,`product_sorts_checksum`,`banks_checksum`,`currencies_checksum`,`contact_us_checksum`,`permissions_checksum`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        return query;
    }

    @Override
    public void d(f_2 stmt, Object value) {
        ChecksumSet object = (ChecksumSet) value;
        // version is bound as a number with no null check, so 0 is the only value that ends up as
        // NULL.
        stmt.E(1, object.version);
        // Each getter is called twice, once for the null test and once to bind. A null goes to a0
        // and never reaches j.
        if (object.getProductTypesChecksum() == null) {
            stmt.a0(2);
        } else {
            stmt.j(2, object.getProductTypesChecksum());
        }
        if (object.getInvoiceStatusesChecksum() == null) {
            stmt.a0(3);
        } else {
            stmt.j(3, object.getInvoiceStatusesChecksum());
        }
        if (object.getUploadSettingsChecksum() == null) {
            stmt.a0(4);
        } else {
            stmt.j(4, object.getUploadSettingsChecksum());
        }
        if (object.getTooltipsChecksum() == null) {
            stmt.a0(5);
        } else {
            stmt.j(5, object.getTooltipsChecksum());
        }
        if (object.getInvoiceSortsChecksum() == null) {
            stmt.a0(6);
        } else {
            stmt.j(6, object.getInvoiceSortsChecksum());
        }
        if (object.getAccountingTimePeriodsChecksum() == null) {
            stmt.a0(7);
        } else {
            stmt.j(7, object.getAccountingTimePeriodsChecksum());
        }
        if (object.getImageSettingsChecksum() == null) {
            stmt.a0(8);
        } else {
            stmt.j(8, object.getImageSettingsChecksum());
        }
        if (object.getSocialMediasChecksum() == null) {
            stmt.a0(9);
        } else {
            stmt.j(9, object.getSocialMediasChecksum());
        }
        if (object.getPaymentMethodsChecksum() == null) {
            stmt.a0(10);
        } else {
            stmt.j(10, object.getPaymentMethodsChecksum());
        }
        if (object.getStockStatusesChecksum() == null) {
            stmt.a0(11);
        } else {
            stmt.j(11, object.getStockStatusesChecksum());
        }
        if (object.getFaqsChecksum() == null) {
            stmt.a0(12);
        } else {
            stmt.j(12, object.getFaqsChecksum());
        }
        if (object.getAppTextsChecksum() == null) {
            stmt.a0(13);
        } else {
            stmt.j(13, object.getAppTextsChecksum());
        }
        if (object.getAboutUsChecksum() == null) {
            stmt.a0(14);
        } else {
            stmt.j(14, object.getAboutUsChecksum());
        }
        if (object.getInvoiceTypesChecksum() == null) {
            stmt.a0(15);
        } else {
            stmt.j(15, object.getInvoiceTypesChecksum());
        }
        if (object.getUnitsChecksum() == null) {
            stmt.a0(16);
        } else {
            stmt.j(16, object.getUnitsChecksum());
        }
        if (object.getTrackingStatusesChecksum() == null) {
            stmt.a0(17);
        } else {
            stmt.j(17, object.getTrackingStatusesChecksum());
        }
        if (object.getProductSortsChecksum() == null) {
            stmt.a0(18);
        } else {
            stmt.j(18, object.getProductSortsChecksum());
        }
        if (object.getBanksChecksum() == null) {
            stmt.a0(19);
        } else {
            stmt.j(19, object.getBanksChecksum());
        }
        if (object.getCurrenciesChecksum() == null) {
            stmt.a0(20);
        } else {
            stmt.j(20, object.getCurrenciesChecksum());
        }
        if (object.getContactUsChecksum() == null) {
            stmt.a0(21);
        } else {
            stmt.j(21, object.getContactUsChecksum());
        }
        // The last column returns early on null, so j(22, ...) is not reached.
        if (object.getPermissionsChecksum() == null) {
            stmt.a0(22);
            return;
        }
        stmt.j(22, object.getPermissionsChecksum());
    }
}
