/*
 * Binds every field of a ServiceOffer to a 24-parameter INSERT into the license table. Room's
 * insertion adapter compiles the SQL from createQuery and calls bind for the entity before
 * executing. The parameter numbers in bind must therefore match the column order in the SQL one
 * for one.
 */
package app.database.dao;

import com.gartetia.android.model.ServiceOffer;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * InsertAdapter for the license.
 */
public final class LicenseInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public LicenseInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores an index of 0 as NULL and any other index unchanged: 0 gives NULL, 3
        // gives 3. The other 23 placeholders map to the columns in order. Adding a column means
        // adding a placeholder here and a bind call at the matching number.
        return "INSERT OR ABORT INTO `license` (`row_id`,`id`,`license_price_unit`,`service_title`,`service_price`,`license_price`,`page_title`,`final_title`,`final_price_unit`,`final_price`,`license_title`,`license_subtitle`,`button_text`,`demo_warn_text`,`contact_us_text`,`contact_us_phone`,`demo_warn_color`,`demo_warn_background_color`,`discount_percent`,`discount_price_title`,`discount_price`,`discount_price_unit`,`final_old_price`,`final_old_price_unit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // Throws ClassCastException for any object that is not a ServiceOffer.
        ServiceOffer serviceOffer = (ServiceOffer) object;
        // index and offerId are bound as integers with no null handling; parameters 1 and 2 fill
        // the row_id and id columns.
        statement.bindLong(1, serviceOffer.index);
        statement.bindLong(2, serviceOffer.getOfferId());

        // From here on each column is a string: null binds SQL NULL, anything else binds the text.
        // Parameters 3 to 6 are the license price unit, service title, service price and license
        // price.
        if (serviceOffer.getLicensePriceUnit() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, serviceOffer.getLicensePriceUnit());
        }
        if (serviceOffer.getServiceTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, serviceOffer.getServiceTitle());
        }
        if (serviceOffer.getServicePrice() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, serviceOffer.getServicePrice());
        }
        if (serviceOffer.getLicensePrice() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, serviceOffer.getLicensePrice());
        }

        // Parameters 7 and 8 are page_title and final_title.
        if (serviceOffer.getPageTitle() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, serviceOffer.getPageTitle());
        }
        if (serviceOffer.getFinalTitle() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, serviceOffer.getFinalTitle());
        }

        // Parameters 9 and 10 hold the final price unit and the final price, in that order to
        // match createQuery.
        if (serviceOffer.getFinalPriceUnit() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, serviceOffer.getFinalPriceUnit());
        }
        if (serviceOffer.getFinalPrice() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, serviceOffer.getFinalPrice());
        }

        // Parameters 11 to 13 are the license title, the license subtitle and the button text.
        if (serviceOffer.getLicenseTitle() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, serviceOffer.getLicenseTitle());
        }
        if (serviceOffer.getLicenseSubtitle() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, serviceOffer.getLicenseSubtitle());
        }
        if (serviceOffer.getButtonText() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, serviceOffer.getButtonText());
        }

        // Parameters 14 to 18 carry the demo warning text, the contact text and phone, and the two
        // colour strings, which are stored as given without parsing.
        if (serviceOffer.getDemoWarnText() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, serviceOffer.getDemoWarnText());
        }
        if (serviceOffer.getContactUsText() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, serviceOffer.getContactUsText());
        }
        if (serviceOffer.getContactUsPhone() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, serviceOffer.getContactUsPhone());
        }
        if (serviceOffer.getDemoWarnColor() == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, serviceOffer.getDemoWarnColor());
        }
        if (serviceOffer.getDemoWarnBackgroundColor() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, serviceOffer.getDemoWarnBackgroundColor());
        }

        // Parameters 19 to 22 are the discount fields; the percent is kept as text, like the
        // prices.
        if (serviceOffer.getDiscountPercent() == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, serviceOffer.getDiscountPercent());
        }
        if (serviceOffer.getDiscountPriceTitle() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, serviceOffer.getDiscountPriceTitle());
        }
        if (serviceOffer.getDiscountPrice() == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, serviceOffer.getDiscountPrice());
        }
        if (serviceOffer.getDiscountPriceUnit() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, serviceOffer.getDiscountPriceUnit());
        }

        // Parameters 23 and 24 close the list with the old final price and its unit; the last
        // parameter number must equal the placeholder count, 24.
        if (serviceOffer.getFinalOldPrice() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, serviceOffer.getFinalOldPrice());
        }
        if (serviceOffer.getFinalOldPriceUnit() == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, serviceOffer.getFinalOldPriceUnit());
        }

    }
}
