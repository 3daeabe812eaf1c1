package app.database.dao;

import com.gartetia.android.model.ServiceOffer;

import d1.o_2;
import h1.f_2;

/**
 * InsertAdapter for the license.
 */
public final class LicenseInsertAdapter extends d1.d {
    public LicenseInsertAdapter(o_2 database) {
        super(database);
    }

    @Override
    public String b() {
        // nullif(?, 0) stores a rowId of 0 as NULL. OR ABORT makes a conflicting row fail the
        // statement instead of replacing the stored one.
        return "INSERT OR ABORT INTO `license` (`row_id`,`id`,`license_price_unit`,`service_title`,`service_price`,`license_price`,`page_title`,`final_title`,`final_price_unit`,`final_price`,`license_title`,`license_subtitle`,`button_text`,`demo_warn_text`,`contact_us_text`,`contact_us_phone`,`demo_warn_color`,`demo_warn_background_color`,`discount_percent`,`discount_price_title`,`discount_price`,`discount_price_unit`,`final_old_price`,`final_old_price_unit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(f_2 statement, Object object) {
        ServiceOffer serviceOffer = (ServiceOffer) object;
        // Parameter indices are 1-based and follow the column list in b(): 1 is row_id, 2 is id,
        // 24 is final_old_price_unit. A new column needs the SQL, this method and the read in
        // LicenseDaoImpl changed together.
        statement.E(1, serviceOffer.rowId);
        statement.E(2, serviceOffer.getId());

        // Null text fields take the a0 branch, so j never receives null. The same pattern repeats
        // for indices 3 to 24.
        if (serviceOffer.getLicensePriceUnit() == null) {
            statement.a0(3);
        } else {
            statement.j(3, serviceOffer.getLicensePriceUnit());
        }
        if (serviceOffer.getServiceTitle() == null) {
            statement.a0(4);
        } else {
            statement.j(4, serviceOffer.getServiceTitle());
        }
        if (serviceOffer.getServicePrice() == null) {
            statement.a0(5);
        } else {
            statement.j(5, serviceOffer.getServicePrice());
        }
        if (serviceOffer.getLicensePrice() == null) {
            statement.a0(6);
        } else {
            statement.j(6, serviceOffer.getLicensePrice());
        }

        if (serviceOffer.getPageTitle() == null) {
            statement.a0(7);
        } else {
            statement.j(7, serviceOffer.getPageTitle());
        }
        if (serviceOffer.getFinalTitle() == null) {
            statement.a0(8);
        } else {
            statement.j(8, serviceOffer.getFinalTitle());
        }

        if (serviceOffer.getFinalPriceUnit() == null) {
            statement.a0(9);
        } else {
            statement.j(9, serviceOffer.getFinalPriceUnit());
        }
        if (serviceOffer.getFinalPrice() == null) {
            statement.a0(10);
        } else {
            statement.j(10, serviceOffer.getFinalPrice());
        }

        if (serviceOffer.getLicenseTitle() == null) {
            statement.a0(11);
        } else {
            statement.j(11, serviceOffer.getLicenseTitle());
        }
        if (serviceOffer.getLicenseSubtitle() == null) {
            statement.a0(12);
        } else {
            statement.j(12, serviceOffer.getLicenseSubtitle());
        }
        if (serviceOffer.getButtonText() == null) {
            statement.a0(13);
        } else {
            statement.j(13, serviceOffer.getButtonText());
        }

        if (serviceOffer.getDemoWarnText() == null) {
            statement.a0(14);
        } else {
            statement.j(14, serviceOffer.getDemoWarnText());
        }
        if (serviceOffer.getContactUsText() == null) {
            statement.a0(15);
        } else {
            statement.j(15, serviceOffer.getContactUsText());
        }
        if (serviceOffer.getContactUsPhone() == null) {
            statement.a0(16);
        } else {
            statement.j(16, serviceOffer.getContactUsPhone());
        }
        if (serviceOffer.getDemoWarnColor() == null) {
            statement.a0(17);
        } else {
            statement.j(17, serviceOffer.getDemoWarnColor());
        }
        if (serviceOffer.getDemoWarnBackgroundColor() == null) {
            statement.a0(18);
        } else {
            statement.j(18, serviceOffer.getDemoWarnBackgroundColor());
        }

        if (serviceOffer.getDiscountPercent() == null) {
            statement.a0(19);
        } else {
            statement.j(19, serviceOffer.getDiscountPercent());
        }
        if (serviceOffer.getDiscountPriceTitle() == null) {
            statement.a0(20);
        } else {
            statement.j(20, serviceOffer.getDiscountPriceTitle());
        }
        if (serviceOffer.getDiscountPrice() == null) {
            statement.a0(21);
        } else {
            statement.j(21, serviceOffer.getDiscountPrice());
        }
        if (serviceOffer.getDiscountPriceUnit() == null) {
            statement.a0(22);
        } else {
            statement.j(22, serviceOffer.getDiscountPriceUnit());
        }

        if (serviceOffer.getFinalOldPrice() == null) {
            statement.a0(23);
        } else {
            statement.j(23, serviceOffer.getFinalOldPrice());
        }
        if (serviceOffer.getFinalOldPriceUnit() == null) {
            statement.a0(24);
        } else {
            statement.j(24, serviceOffer.getFinalOldPriceUnit());
        }

    }
}
