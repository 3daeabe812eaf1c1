package app.database.dao;

import static androidx.activity.m_2.u;

import android.database.Cursor;

import com.gartetia.android.model.ServiceOffer;

import d1.o_2;
import d1.q_2;

/**
 * Reads and writes the license table. The insert adapter and delete query are built once per
 * instance and reused on every call.
 */
public final class LicenseDaoImpl implements LicenseDao {
   public final o_2 database;

   public final LicenseInsertAdapter insertAdapter;

   public final LicenseDeleteQuery deleteQuery;

   public LicenseDaoImpl(o_2 database) {
      this.database = database;
      this.insertAdapter = new LicenseInsertAdapter(database);
      this.deleteQuery = new LicenseDeleteQuery(database);
   }

   @Override
   public void clear() {
      this.database.b();
      h1.f_2 statement = this.deleteQuery.a();
      this.database.c();
      // The statement goes back to deleteQuery in the finally block, so it is returned even when
      // the delete throws.
      try {
         // p() is reached only if the delete finishes without throwing; l() runs on both paths.
         statement.n();
         this.database.p();
      } finally {
         this.database.l();
         this.deleteQuery.c(statement);
      }
   }

   @Override
   public void insert(ServiceOffer serviceOffer) {
      this.database.b();
      this.database.c();
      // If the insert aborts, for example on a constraint conflict, the exception skips p() while
      // l() still runs.
      try {
         this.insertAdapter.f(serviceOffer);
         this.database.p();
      } finally {
         this.database.l();
      }
   }

   @Override
   public ServiceOffer getData() {
      // Only the first row is ever read; any later rows are ignored.
      q_2 query = q_2.m(0, "SELECT * FROM license ");
      this.database.b();


      Cursor cursor = androidx.activity.o_2.P(database, query);
      ServiceOffer serviceOffer;
      try {
         // Column positions are resolved by name once, before the cursor moves, and reused for the
         // row.
         int rowId = u(cursor, "row_id");
         int id = u(cursor, "id");
         int licensePriceUnit = u(cursor, "license_price_unit");
         int serviceTitle = u(cursor, "service_title");
         int servicePrice = u(cursor, "service_price");
         int licensePrice = u(cursor, "license_price");

         int pageTitle = u(cursor, "page_title");
         int finalTitle = u(cursor, "final_title");

         int finalPriceUnit = u(cursor, "final_price_unit");
         int finalPrice = u(cursor, "final_price");

         int licenseTitle = u(cursor, "license_title");
         int licenseSubtitle = u(cursor, "license_subtitle");
         int buttonText = u(cursor, "button_text");

         int demoWarnText = u(cursor, "demo_warn_text");
         int contactUsText = u(cursor, "contact_us_text");
         int contactUsPhone = u(cursor, "contact_us_phone");
         int demoWarnColor = u(cursor, "demo_warn_color");
         int demoWarnBackgroundColor = u(cursor, "demo_warn_background_color");

         int discountPercent = u(cursor, "discount_percent");
         int discountPriceTitle = u(cursor, "discount_price_title");
         int discountPrice = u(cursor, "discount_price");
         int discountPriceUnit = u(cursor, "discount_price_unit");

         int finalOldPrice = u(cursor, "final_old_price");
         int finalOldPriceUnit = u(cursor, "final_old_price_unit");

         // An empty table yields null, so callers must handle a missing offer.
         if (cursor.moveToFirst()) {
            serviceOffer = new ServiceOffer();
            // row_id and id are read as ints with no null check. Every other column keeps SQL NULL
            // as Java null.
            serviceOffer.rowId = cursor.getInt(rowId);
            serviceOffer.setId(cursor.getInt(id));
            serviceOffer.setLicensePriceUnit((cursor.isNull(licensePriceUnit) ? null : cursor.getString(licensePriceUnit)));
            serviceOffer.setServiceTitle((cursor.isNull(serviceTitle) ? null : cursor.getString(serviceTitle)));
            serviceOffer.setServicePrice((cursor.isNull(servicePrice) ? null : cursor.getString(servicePrice)));
            serviceOffer.setLicensePrice((cursor.isNull(licensePrice) ? null : cursor.getString(licensePrice)));

            serviceOffer.setPageTitle((cursor.isNull(pageTitle) ? null : cursor.getString(pageTitle)));
            serviceOffer.setFinalTitle((cursor.isNull(finalTitle) ? null : cursor.getString(finalTitle)));

            serviceOffer.setFinalPriceUnit((cursor.isNull(finalPriceUnit) ? null : cursor.getString(finalPriceUnit)));
            serviceOffer.setFinalPrice((cursor.isNull(finalPrice) ? null : cursor.getString(finalPrice)));

            serviceOffer.setLicenseTitle((cursor.isNull(licenseTitle) ? null : cursor.getString(licenseTitle)));
            serviceOffer.setLicenseSubtitle((cursor.isNull(licenseSubtitle) ? null : cursor.getString(licenseSubtitle)));
            serviceOffer.setButtonText((cursor.isNull(buttonText) ? null : cursor.getString(buttonText)));

            serviceOffer.setDemoWarnText((cursor.isNull(demoWarnText) ? null : cursor.getString(demoWarnText)));
            serviceOffer.setContactUsText((cursor.isNull(contactUsText) ? null : cursor.getString(contactUsText)));
            serviceOffer.setContactUsPhone((cursor.isNull(contactUsPhone) ? null : cursor.getString(contactUsPhone)));
            serviceOffer.setDemoWarnColor((cursor.isNull(demoWarnColor) ? null : cursor.getString(demoWarnColor)));
            serviceOffer.setDemoWarnBackgroundColor((cursor.isNull(demoWarnBackgroundColor) ? null : cursor.getString(demoWarnBackgroundColor)));


            serviceOffer.setDiscountPercent((cursor.isNull(discountPercent) ? null : cursor.getString(discountPercent)));
            serviceOffer.setDiscountPriceTitle((cursor.isNull(discountPriceTitle) ? null : cursor.getString(discountPriceTitle)));
            serviceOffer.setDiscountPrice((cursor.isNull(discountPrice) ? null : cursor.getString(discountPrice)));
            serviceOffer.setDiscountPriceUnit((cursor.isNull(discountPriceUnit) ? null : cursor.getString(discountPriceUnit)));

            serviceOffer.setFinalOldPrice((cursor.isNull(finalOldPrice) ? null : cursor.getString(finalOldPrice)));
            serviceOffer.setFinalOldPriceUnit((cursor.isNull(finalOldPriceUnit) ? null : cursor.getString(finalOldPriceUnit)));

         } else {
            serviceOffer = null;
         }
      } finally {
         // The cursor is closed and the query released even if reading a column throws.
         cursor.close();
         query.release();
      }
      return serviceOffer;
   }

}
